/*
 * Attaches a stomach capability to every Player entity, drops a dead server player's stomach
 * contents as item stacks unless game rule f_46133_ is on, and moves state to the new player
 * object on clone. On clone the whole stomach is copied when the clone did not come from a death
 * or the rule is on; otherwise only the two mastery values carry over. The death handler leaves
 * the old stomach as it is, so clone decides what survives.
 */
package com.example.craftinside;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = CraftInside.MODID)
public class CraftInsideCapabilityEvents {
    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation(CraftInside.MODID, "stomach"), new StomachProvider());
        }
    }

    /**
     * On death, drop everything in the player's stomach as real item stacks.
     * Per-Item stack-size limits are respected. {@code keepInventory}
     * preserves the stomach via the clone event below instead.
     */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        // A death cancelled by another listener drops nothing.
        if (event.isCanceled()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.m_9236_().m_46469_().m_46207_(GameRules.f_46133_)) return;
        player.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(cap -> {
            for (Map.Entry<Item, Integer> entry : cap.getContents().entrySet()) {
                int maxStack = entry.getKey().m_7968_().m_41741_();
                int remaining = entry.getValue();
                // A stored count of zero or less drops nothing.
                while (remaining > 0) {
                    // Splits the count into stacks no larger than maxStack, e.g. 100 with maxStack
                    // 64 drops 64 and then 36.
                    int chunk = Math.min(maxStack, remaining);
                    ItemStack dropStack = new ItemStack(entry.getKey(), chunk);
                    player.m_7197_(dropStack, true, false);
                    remaining -= chunk;
                }
            }
            // Don't clear here — clone() will copy/destroy as appropriate.
        });
    }

    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        // kept is true when the clone was not caused by death, or when f_46133_ is on in the new
        // player's level.
        boolean kept = !event.isWasDeath() || event.getEntity().m_9236_().m_46469_().m_46207_(GameRules.f_46133_);
        Player old = event.getOriginal();
        // The old player's capabilities are revived so they can be read here, then invalidated
        // again at the end.
        old.reviveCaps();
        old.getCapability(CraftInsideCapabilities.STOMACH).ifPresent(oldCap ->
            event.getEntity().getCapability(CraftInsideCapabilities.STOMACH).ifPresent(newCap -> {
                if (kept) {
                    // Copies everything the stomach serializes by passing it through NBT.
                    newCap.deserializeNBT(oldCap.serializeNBT());
                } else {
                    // the stomach contents are reset, but mastery (permanent progression) is kept
                    newCap.setMastery(oldCap.getMastery());
                    newCap.setCraftMastery(oldCap.getCraftMastery());
                }
            })
        );
        old.invalidateCaps();
    }
}
