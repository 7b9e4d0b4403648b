/*
 * Static map from player UUID to Pose; a player with no entry reads as Pose.NORMAL.
 */
package me.darth.darthchameleon.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.darth.darthchameleon.pose.Pose;

public final class PoseServerState {
    private static final Map<UUID, Pose> POSES = new HashMap<>();

    private PoseServerState() {
    }

    /**
     * Replaces every entry, so any id missing from the argument falls back to Pose.NORMAL.
     */
    public static void setAll(Map<UUID, Pose> poses) {
        POSES.clear();
        POSES.putAll(poses);
    }

    public static void set(UUID player, Pose pose) {
        POSES.put(player, pose);
    }

    public static Pose get(UUID player) {
        return POSES.getOrDefault(player, Pose.NORMAL);
    }

    /**
     * Returns a copy, so callers cannot change the stored poses through it.
     */
    public static Map<UUID, Pose> all() {
        return new HashMap<>(POSES);
    }
}
