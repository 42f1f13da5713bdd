// Stand-in for Minecraft's Mth: the small maths helpers the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    /**
     * Exact Math.sin and cos here; Minecraft reads both from a lookup table, so values differ
     * slightly.
     */
    public static float m_14031_(float a) { return (float) Math.sin(a); }
    public static float m_14089_(float a) { return (float) Math.cos(a); }
    public static double m_14136_(double y, double x) { return Math.atan2(y, x); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float m_14036_(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
    public static double m_14008_(double v, double min, double max) { return Math.min(Math.max(v, min), max); }

    /** An angle brought into -180..180 degrees. */
    public static float m_14177_(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    public static float m_216283_(RandomSource random, float min, float max) {
        return min + random.m_188501_() * (max - min);
    }
}
