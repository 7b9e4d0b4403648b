package me.darth.darthchameleon.arena;

import java.util.Set;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Moves players to arena points.
 */
public final class ArenaTeleporter {
    private ArenaTeleporter() {
    }

    /** Moves {@code player} into {@code world} at the point's position, facing its yaw and pitch. */
    public static void teleport(class_3222 player, class_3218 world, ArenaPoint point) {
        player.method_48105(world, point.x(), point.y(), point.z(), Set.of(), point.yaw(), point.pitch(), true);
    }
}
