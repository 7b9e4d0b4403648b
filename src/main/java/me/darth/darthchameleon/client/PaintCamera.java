package me.darth.darthchameleon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;

/**
 * Orbit/zoom camera state driven by {@link PaintMenuScreen} from input. Static so it survives
 * menu close/reopen.
 */
@Environment(EnvType.CLIENT)
public final class PaintCamera {
    private PaintCamera() {
    }

    public static final double TARGET_Y = 0.6;

    private static final float SENS = 0.4f;

    private static final float DEFAULT_DISTANCE = 2.0f;
    private static final float MIN_DISTANCE = 1.0f;
    private static final float MAX_DISTANCE = 5.0f;

    private static float yaw = 0f;
    private static float pitch = 0f;
    private static float distance = DEFAULT_DISTANCE;

    /** Resets orbit to face the player, level, at default zoom. Called when a paint session opens. */
    public static void reset(class_1657 player) {
        // Adding 180 puts the camera in front of the player, looking back at them.
        yaw = player.method_73188() + 180.0F;
        pitch = 0f;
        distance = DEFAULT_DISTANCE;
    }

    /** Applies a drag delta to yaw/pitch; pitch is clamped to ±89°. */
    public static void orbit(double deltaX, double deltaY) {
        // Yaw is left unbounded; e.g. a 100 px drag adds 40 degrees.
        yaw += (float) (deltaX * SENS);
        pitch = Math.max(-89.0f, Math.min(89.0f, pitch + (float) (deltaY * SENS)));
    }

    /** Scroll wheel zoom: positive {@code amount} zooms in (shrinks distance), clamped to a sane range. */
    public static void zoom(double amount) {
        // Each scroll step moves 0.3; e.g. one step in from 2.0 gives 1.7, stopping at 1.0 and
        // 5.0.
        distance = Math.max(MIN_DISTANCE, Math.min(MAX_DISTANCE, distance - (float) (amount * 0.3)));
    }

    public static float yaw() {
        return yaw;
    }

    public static float pitch() {
        return pitch;
    }

    public static double distance() {
        return distance;
    }
}
