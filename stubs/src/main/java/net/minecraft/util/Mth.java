// Stand-in for Minecraft 1.20.1: small math helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    public static double m_14008_(double value, double min, double max) { return value < min ? min : Math.min(value, max); }

    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }

    public static int m_14045_(int value, int min, int max) { return value < min ? min : Math.min(value, max); }

    /**
     * Exact sine here, while Minecraft reads a 65536-entry table, so results differ slightly.
     */
    public static float m_14031_(float radians) { return (float) Math.sin(radians); }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    public static int floor(double value) { return (int) Math.floor(value); }
}
