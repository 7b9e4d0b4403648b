package me.darth.darthchameleon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;

/** Client-side camera zoom for the disguise view; leaving the disguise resets it
 *  (see {@link DisguiseClientState}). */
@Environment(EnvType.CLIENT)
public final class DisguiseZoom {
    private static final float MIN = 0.7f;
    private static final float MAX = 3.5f;
    private static final float STEP = 0.2f;

    /**
     * 1.0 is both the start value and what reset() returns to.
     */
    private static float factor = 1.0f;

    private DisguiseZoom() {}

    /** Adjusts the factor by scroll notches, clamped to [MIN, MAX]. */
    public static void scroll(double vertical) {
        // Positive scroll lowers the factor by 0.2 per notch. Example: from 1.0, one notch gives
        // 0.8 and a second gives 0.6, clamped to 0.7.
        factor = class_3532.method_15363(factor - (float) vertical * STEP, MIN, MAX);
    }

    public static float factor() {
        return factor;
    }

    public static void reset() {
        factor = 1.0f;
    }
}
