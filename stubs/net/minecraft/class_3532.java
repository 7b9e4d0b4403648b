// Stand-in for Minecraft's MathHelper (class_3532): the float helpers the mod uses.
package net.minecraft;

public final class class_3532 {
    private class_3532() {
    }

    /**
     * Returns exact Math.sin, whereas the game's MathHelper reads sine from a precomputed table,
     * so results can differ slightly.
     */
    public static float method_15374(float radians) {
        return (float) Math.sin(radians);
    }

    /**
     * Returns exact Math.cos, also unlike the game's table lookup.
     */
    public static float method_15362(float radians) {
        return (float) Math.cos(radians);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The angle wrapped into [-180, 180). */
    public static float method_15393(float degrees) {
        float wrapped = degrees % 360.0f;
        if (wrapped >= 180.0f) {
            wrapped -= 360.0f;
        }
        if (wrapped < -180.0f) {
            wrapped += 360.0f;
        }
        return wrapped;
    }

    /** Interpolates from {@code start} to {@code end} the short way round. */
    public static float method_17821(float delta, float start, float end) {
        return start + delta * method_15393(end - start);
    }

    /** HSV (each 0..1) to an ARGB colour with the given alpha (0..255). */
    public static int method_60599(float hue, float saturation, float value, int alpha) {
        int sector = (int) (hue * 6.0f) % 6;
        float f = hue * 6.0f - (float) Math.floor(hue * 6.0f);
        float p = value * (1.0f - saturation);
        float q = value * (1.0f - f * saturation);
        float t = value * (1.0f - (1.0f - f) * saturation);
        float[] rgb = switch (sector) {
            case 0 -> new float[] {value, t, p};
            case 1 -> new float[] {q, value, p};
            case 2 -> new float[] {p, value, t};
            case 3 -> new float[] {p, q, value};
            case 4 -> new float[] {t, p, value};
            default -> new float[] {value, p, q};
        };
        int argb = alpha << 24;
        for (int i = 0; i < 3; i++) {
            argb |= Math.clamp((int) (rgb[i] * 255.0f), 0, 255) << (16 - 8 * i);
        }
        return argb;
    }
}
