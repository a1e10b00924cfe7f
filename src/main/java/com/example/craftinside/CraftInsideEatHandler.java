package com.example.craftinside;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.PacketDistributor;

public class CraftInsideEatHandler {

    // Begin eating a single unit of the stack in the given hotbar slot, or the
    // player's own gut when that slot is empty.
    public static void beginEat(ServerPlayer player, int slot) {
        // Only hotbar slots 0 to 8 are accepted; any other index is ignored.
        if (slot < 0 || slot >= 9) return;
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach -> {
            // While a cycle is running, further requests are dropped instead of queued.
            if (stomach.isEating()) return; // lock until current cycle clears
            ItemStack stack = player.m_150109_().m_8020_(slot);
            if (stack.m_41619_()) {
                // empty slot: eat self
                if (stomach.isEatingSelf()) return;
                stomach.startEatingSelf();
            } else {
                // held item: clone a single unit for the cycle (left in hand)
                if (stomach.isEatingSelf()) stomach.cancelEatingSelf();
                // Only a one-count copy is handed to the stomach; the stack in the slot is left
                // untouched here.
                ItemStack realUnit = stack.m_41777_();
                realUnit.m_41764_(1);
                stomach.startEating(realUnit, slot);
            }
            // sync the eat ticks to the client
            CraftInsideNetwork.CHANNEL.send(
                    PacketDistributor.PLAYER.with(() -> player),
                    new EatSyncPacket(stomach.getEatTicks()));
        });
    }

    /**
     * Both eating modes are cleared, since the client does not say which one it is cancelling.
     */
    public static void cancelEat(ServerPlayer player) {
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(stomach -> {
            stomach.cancelEating();
            stomach.cancelEatingSelf();
        });
    }
}
