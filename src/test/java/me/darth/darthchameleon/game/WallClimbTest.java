/*
 * Tests the wall-climb helpers. clingVelocity turns two key flags and two input axes, rotated by
 * yaw, into a velocity of at most 0.05 per part. adjacent looks for a full block beside the
 * player's box at body height, and isClingingHider needs a disguised player. Blocks, a small
 * class_1937 subclass, keeps placed blocks in a map so a test can build walls around the player,
 * and DisguiseServerState is emptied in finally so the disguised set does not leak into other
 * tests.
 */
package me.darth.darthchameleon.game;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.darth.darthchameleon.network.DisguiseServerState;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WallClimbTest {
    /** The stand-in world is all air, so this one keeps the blocks a test places. */
    private static final class Blocks extends class_1937 {
        /**
         * Keys are class_2338 positions, so lookups rely on their equals and hashCode; putting the
         * same position again replaces the block, which the loop below uses to swap the east
         * block.
         */
        final Map<class_2338, class_2680> placed = new HashMap<>();

        Blocks() {
            super(null, 0L);
        }

        @Override
        public class_2680 method_8320(class_2338 pos) {
            return placed.getOrDefault(pos, class_2246.field_10124.getDefaultState());
        }
    }

    /**
     * Each component is compared within 1e-6, because the diagonal case yields 0.05/sqrt(2) values
     * that are not exact in floating point.
     */
    private static void assertVelocity(double x, double y, double z, class_243 v) {
        assertEquals(x, v.field_1352, 1e-6, "x");
        assertEquals(y, v.field_1351, 1e-6, "y");
        assertEquals(z, v.field_1350, 1e-6, "z");
    }

    @Test
    void climbVelocityComesFromKeysAndInputTurnedByYaw() {
        // With no flags and no input the result is zero whatever the yaw (37 here); the first flag
        // gives +0.05 up and wins when both are set, the second flag alone gives -0.05.
        assertVelocity(0, 0, 0, WallClimb.clingVelocity(false, false, 0, 0, 37));
        assertVelocity(0, 0.05, 0, WallClimb.clingVelocity(true, true, 0, 0, 0));
        assertVelocity(0, -0.05, 0, WallClimb.clingVelocity(false, true, 0, 0, 0));
        // The fourth argument at 1 and yaw 0 points to +z; at yaw 90 the same input points to -x,
        // while the third argument at yaw 90 points to +z, so the input is turned by the yaw in
        // degrees.
        assertVelocity(0, 0, 0.05, WallClimb.clingVelocity(false, false, 0, 1, 0));
        assertVelocity(-0.05, 0, 0, WallClimb.clingVelocity(false, false, 0, 1, 90));
        assertVelocity(0, 0, 0.05, WallClimb.clingVelocity(false, false, 1, 0, 90));
        // Both horizontal inputs at 1 are scaled to a total length of 0.05, each axis 0.05/sqrt(2)
        // ≈ 0.0354, while the vertical part stays a full 0.05 beside them.
        double d = 0.05 / Math.sqrt(2);
        assertVelocity(d, 0.05, d, WallClimb.clingVelocity(true, false, 1, 1, 0));
        // Input below 1 scales down instead of being stretched to full speed: 0.5 gives 0.025;
        // 1e-4 would give 5e-6 if scaled, yet the result is zero, so tiny input counts as none.
        assertVelocity(0.025, 0, 0, WallClimb.clingVelocity(false, false, 0.5f, 0, 0));
        assertVelocity(0, 0, 0, WallClimb.clingVelocity(false, false, 1e-4f, 0, 0));
    }

    @Test
    void onlyAFullClimbableSideWithinReachCountsAsAWall() {
        Blocks world = new Blocks();
        class_1657 hider = new class_1657(world, "Climber") {};
        // The 0.6 wide box spans x 0.4..1.0 and z 0.2..0.8, feet at y 64.
        hider.resetPosition(0.7, 64, 0.5);
        assertFalse(WallClimb.adjacent(hider), "open air");
        // A 5 by 5 floor one block below the feet; adjacent must ignore it, so blocks under the
        // player do not count as a wall.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                world.placed.put(new class_2338(x, 63, z), new class_2248(true).getDefaultState());
            }
        }
        assertFalse(WallClimb.adjacent(hider), "floor only");
        class_2338 east = new class_2338(1, 64, 0);
        // Each of these at the east side still fails: class_2246.field_10499, three block
        // subclasses and a plain class_2248 built with false, while class_2248 built with true
        // passes below.
        List<class_2248> excluded = List.of(class_2246.field_10499, new class_2354(), new class_2349(), new class_2544(),
                new class_2248(false));
        for (class_2248 block : excluded) {
            world.placed.put(east, block.getDefaultState());
            assertFalse(WallClimb.adjacent(hider), block.getClass().getSimpleName());
        }
        world.placed.put(east, new class_2248(true).getDefaultState());
        // The east block starts at x 1, exactly where the box ends at x 1.0, so touching counts.
        assertTrue(WallClimb.adjacent(hider), "wall east at the feet");
        world.placed.remove(east);
        // A block one higher at y 65 also counts, so the check covers head height as well as the
        // feet.
        world.placed.put(new class_2338(1, 65, 0), new class_2248(true).getDefaultState());
        assertTrue(WallClimb.adjacent(hider), "wall east at head height");
        world.placed.clear();
        world.placed.put(new class_2338(0, 64, -1), new class_2248(true).getDefaultState());
        // At z 0.3 the box spans z 0.0..0.6 and touches the block at z -1..0; at z 0.45 its edge
        // is at 0.15, a 0.15 gap, which is out of reach.
        hider.resetPosition(0.5, 64, 0.3);
        assertTrue(WallClimb.adjacent(hider), "wall north");
        hider.resetPosition(0.5, 64, 0.45);
        assertFalse(WallClimb.adjacent(hider), "0.15 from the wall");
    }

    @Test
    void onlyDisguisedPlayersCling() {
        class_1657 player = new class_1657(null, "Clinger") {};
        class_1309 mob = new class_1309(class_1299.class_1300.<class_1309>method_5903(null, class_1311.field_17715).method_5905(null), null) {
            @Override
            public class_1799 method_5998(class_1268 hand) {
                return null;
            }
        };
        try {
            assertFalse(WallClimb.isClingingHider(player));
            // Both UUIDs are marked disguised, yet only the class_1657 player clings, so being
            // disguised is not enough for another class_1309.
            DisguiseServerState.set(List.of(player.method_5667(), mob.method_5667()));
            assertTrue(WallClimb.isClingingHider(player));
            assertFalse(WallClimb.isClingingHider(mob));
        } finally {
            DisguiseServerState.set(List.of());
        }
    }
}
