/*
 * Keeps a client-side countdown of a craft in static fields. applyCraftState starts it, tick
 * lowers it by one per call, and getProgress turns it into a fraction clamped to 0 to 1. isActive
 * stays true while ticks remain.
 */
package com.example.craftinside.client;

import net.minecraft.util.Mth;

public class CraftInsideCraftClientHandler {

    private static int craftTicksTotal = 0;
    private static int craftTicksRemaining = 0;

    private static int craftTicksRemainingPrev = 0;

    public static void applyCraftState(int totalTicks, int remainingTicks) {
        if (totalTicks <= 0 || remainingTicks <= 0) {
            return;
        }
        craftTicksTotal = totalTicks;
        // Remaining is capped at the total, so a state of total 40 and remaining 60 starts at 40
        // with nothing elapsed; non-positive inputs were already ignored above.
        craftTicksRemaining = Math.min(remainingTicks, totalTicks);
        craftTicksRemainingPrev = craftTicksRemaining;
    }

    public static void tick() {
        if (craftTicksRemaining <= 0) return;
        craftTicksRemainingPrev = craftTicksRemaining;
        craftTicksRemaining--;
    }

    public static boolean isActive() {
        return craftTicksRemaining > 0;
    }

    public static float getProgress(float partialTicks) {
        if (!isActive()) {
            return 0f;
        }
        float smoothRemaining = Mth.m_14179_(partialTicks, craftTicksRemainingPrev, craftTicksRemaining);
        float elapsed = craftTicksTotal - smoothRemaining;
        return Mth.m_14036_(elapsed / craftTicksTotal, 0f, 1f);
    }
}
