/*
 * Runs the client side of holding the eat key. While the key is held on a non-empty selected slot,
 * it repeats eating cycles and sends an EatRequestPacket for that slot at the start of each cycle.
 * On key release or a slot switch, it stops and sends an EatCancelPacket. tick drives this state
 * machine, applyEatTicks sets the cycle length, and getEatProgress feeds the hand animation.
 */
package com.example.craftinside.client;

import com.example.craftinside.CraftInsideNetwork;
import com.example.craftinside.EatCancelPacket;
import com.example.craftinside.EatRequestPacket;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class CraftInsideEatClientHandler {

    private static final int ANIMATION_TICKS = 32;

    private static boolean eating = false;
    private static int eatingSlot = -1;
    private static ItemStack eatingItem = ItemStack.f_41583_;
    /**
     * Cycle length in ticks. It starts at ANIMATION_TICKS, is changed only by applyEatTicks and is
     * kept across stop, so later cycles reuse the last value set.
     */
    private static int eatTicksTotal = ANIMATION_TICKS;

    private static int eatingTicksRemaining;
    private static int eatingTicksRemainingPrev;

    public static void tick() {
        var mc = Minecraft.m_91087_();
        var player = mc.f_91074_;
        // With no player, the state is cleared without sending a cancel.
        if (player == null) { stop(); return; }

        boolean keyDown = CraftInsideKeybinds.EAT_KEY.m_90857_();

        if (!eating) {
            if (!keyDown) return;
            int slot = player.m_150109_().f_35977_;
            if (player.m_150109_().m_8020_(slot).m_41619_()) return; // empty hand
            startCycle(player, slot);
            return;
        }

        boolean slotChanged = player.m_150109_().f_35977_ != eatingSlot;
        if (!keyDown || slotChanged) {
            stop();
            CraftInsideNetwork.CHANNEL.sendToServer(new EatCancelPacket());
            return;
        }

        // The slot is compared by item only, so a smaller stack of the same item keeps counting.
        // An emptied slot or a different item restarts the cycle and sends a new request.
        if (!eatingItem.m_41619_()) {
            ItemStack cur = player.m_150109_().m_8020_(eatingSlot);
            if (cur.m_41619_() || cur.m_41720_() != eatingItem.m_41720_()) {
                startCycle(player, eatingSlot);
                return;
            }
        }

        eatingTicksRemainingPrev = eatingTicksRemaining;
        eatingTicksRemaining--;

        // With the default 32 ticks, a new cycle, and so a new EatRequestPacket, starts every 32
        // ticks while the key stays held.
        if (eatingTicksRemaining <= 0) {
            startCycle(player, eatingSlot);
        }
    }

    private static void startCycle(LocalPlayer player, int slot) {
        ItemStack s = player.m_150109_().m_8020_(slot);
        eating = true;
        eatingSlot = slot;
        eatingItem = s.m_41619_() ? ItemStack.f_41583_ : s.m_41777_();
        eatingTicksRemaining = eatTicksTotal;
        eatingTicksRemainingPrev = eatTicksTotal;
        CraftInsideNetwork.CHANNEL.sendToServer(new EatRequestPacket(slot));
    }

    public static void applyEatTicks(int ticks) {
        // Ignored when not eating, so it only changes a cycle already running and restarts that
        // cycle's countdown.
        if (!eating || ticks <= 0) return;
        eatTicksTotal = ticks;
        eatingTicksRemaining = ticks;
        eatingTicksRemainingPrev = ticks;
    }

    private static void stop() {
        eating = false;
        eatingSlot = -1;
        eatingItem = ItemStack.f_41583_;
        eatingTicksRemaining = 0;
        eatingTicksRemainingPrev = 0;
    }

    public static float getEatProgress(float partialTick) {
        if (!eating) return -1f;
        float remaining = Mth.m_14179_(partialTick, eatingTicksRemainingPrev, eatingTicksRemaining);
        float elapsed = eatTicksTotal - remaining;
        // Elapsed is divided by the fixed ANIMATION_TICKS rather than eatTicksTotal, so with a
        // longer cycle the ratio can pass 1 and Math.min caps it.
        return Math.min(1f, elapsed / ANIMATION_TICKS);
    }
}
