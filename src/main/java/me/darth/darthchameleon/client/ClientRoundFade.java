package me.darth.darthchameleon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/** Drives a fade over a round transition, ticked on the client. */
@Environment(EnvType.CLIENT)
public final class ClientRoundFade {
    private static final int TOTAL_TICKS = 40;

    /**
     * Starts at TOTAL_TICKS so the fade is inactive until start() is called.
     */
    private static int elapsed = TOTAL_TICKS;

    private ClientRoundFade() {}

    public static void start() {
        elapsed = 0;
    }

    public static void tick() {
        if (elapsed < TOTAL_TICKS) {
            elapsed++;
        }
    }

    public static boolean active() {
        return elapsed < TOTAL_TICKS;
    }

    /** Fade curve 0 → 1 → 0 over the whole fade, partial-tick smoothed. */
    public static float alpha(float partialTick) {
        // Example: with elapsed 20 and partial 0, t = 0.5 and sin gives the peak of 1. At 40 ticks
        // t clamps to 1 and alpha falls back to about 0.
        float t = Math.min(1.0f, (elapsed + partialTick) / TOTAL_TICKS);
        return (float) Math.sin(t * Math.PI);
    }
}
