/*
 * Checks the taunt cooldown in two ways: first offCooldown's boundary, then a real class_3218
 * world, where tauntAfter advances ticks and calls TauntService.handle with standard output
 * captured, so a played taunt shows up as a printed "sound: " line. The hider must be listed in
 * DisguiseServerState before any taunt plays. The finally block empties that list again, so no
 * later test starts with a disguised player.
 */
package me.darth.darthchameleon.game;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.List;

import me.darth.darthchameleon.network.DisguiseServerState;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TauntServiceTest {
    @TempDir
    Path dir;

    /** Taunts once after advancing the world n ticks; returns whether a sound was played. */
    private static boolean tauntAfter(class_3218 world, class_3222 hider, int n) {
        for (int i = 0; i < n; i++) {
            world.tick();
        }
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is swapped so the sound line that handle prints can be read back; the
        // finally restores it even if handle throws, so later tests print to the console again.
        System.setOut(new PrintStream(printed, true));
        try {
            TauntService.handle(world, hider);
        } finally {
            System.setOut(out);
        }
        return printed.toString().contains("sound: ");
    }

    @Test
    void aDisguisedHiderTauntsOncePerCooldownAndBlockedTriesDoNotRestartIt() {
        // From the numbers: 300 minus 100 is 200, which passes, while 299 minus 100 is 199, which
        // fails, so a gap equal to the third argument is already enough.
        assertTrue(TauntService.offCooldown(300, 100, 200));
        assertFalse(TauntService.offCooldown(299, 100, 200));
        class_3218 world = new class_3218(null, null, 1L, dir);
        class_3222 hider = new class_3222(world, "Taunter");
        try {
            assertFalse(tauntAfter(world, hider, 5), "not disguised");
            DisguiseServerState.set(List.of(hider.method_5667()));
            assertTrue(tauntAfter(world, hider, 0), "first taunt");
            // The blocked tries in these 199 ticks must not restart the cooldown: the taunt one
            // tick later succeeds because 200 ticks have passed since the first successful taunt.
            assertFalse(tauntAfter(world, hider, 199), "199 ticks later");
            assertTrue(tauntAfter(world, hider, 1), "200 ticks after the first");
            assertFalse(tauntAfter(world, hider, 0), "right after the second");
        } finally {
            DisguiseServerState.set(List.of());
        }
    }
}
