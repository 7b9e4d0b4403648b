package me.darth.darthchameleon.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The local taunt cooldown, tracked in world ticks. It only stores when the
 * cooldown ends, so taunts are not sent while it runs and the remaining share
 * can be shown.
 */
@Environment(EnvType.CLIENT)
public final class TauntCooldown {

    /** Cooldown length in ticks. */
    public static final long DURATION_TICKS = 200L;

    /**
     * Zero means the cooldown is ready as long as world time is not negative.
     */
    private static long endTick = 0L;

    private TauntCooldown() {
    }

    public static void trigger(long now) {
        endTick = now + DURATION_TICKS;
    }

    public static boolean ready(long now) {
        return now >= endTick;
    }

    /**
     * Share of the cooldown left: 1 right after triggering, 0 when ready.
     */
    public static float remaining(long now) {
        long left = endTick - now;
        if (left <= 0) {
            return 0f;
        }
        // 100 ticks left gives 0.5. min caps the share at 1 when endTick lies more than
        // DURATION_TICKS ahead.
        return Math.min(1f, left / (float) DURATION_TICKS);
    }
}
