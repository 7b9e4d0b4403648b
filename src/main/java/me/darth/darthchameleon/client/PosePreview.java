package me.darth.darthchameleon.client;

import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Per-thread "which pose should the render in progress apply" state. Code that
 * knows the pose sets it before rendering and clears it afterwards; code that
 * renders the model reads it here.
 */
@Environment(EnvType.CLIENT)
public final class PosePreview {

    /**
     * Per thread, so a pose set on one thread is never seen by another. current() returns null
     * when nothing is set.
     */
    private static final ThreadLocal<Pose> CURRENT = new ThreadLocal<>();

    private PosePreview() {
    }

    public static void set(Pose pose) {
        CURRENT.set(pose);
    }

    public static void clear() {
        // remove() drops this thread's entry instead of storing null.
        CURRENT.remove();
    }

    public static Pose current() {
        return CURRENT.get();
    }
}
