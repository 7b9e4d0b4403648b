/*
 * Tests HudText: formatTime renders a second count as minutes and two-digit seconds, and
 * description gives each GamePhase its translated line.
 */
package me.darth.darthchameleon.hud;

import static org.junit.jupiter.api.Assertions.assertEquals;

import me.darth.darthchameleon.game.GamePhase;
import net.minecraft.class_5250;
import org.junit.jupiter.api.Test;

class HudTextTest {
    @Test
    void timeShowsMinutesAndTwoDigitSecondsNeverNegative() {
        assertEquals("0:00", HudText.formatTime(0));
        assertEquals("0:59", HudText.formatTime(59));
        assertEquals("2:05", HudText.formatTime(125));
        // Minutes are not folded into hours, so 3600 s reads 60:00; negative input is clamped to
        // 0:00.
        assertEquals("60:00", HudText.formatTime(3600));
        assertEquals("0:00", HudText.formatTime(-5));
    }

    @Test
    void eachPhaseHasItsOwnLineAndIdleNone() {
        // IDLE gets an empty text; every other phase must match the class_5250.LANGUAGE entry for
        // its lowercased key, or the key itself when there is no entry.
        assertEquals("", HudText.description(GamePhase.IDLE).getString());
        for (GamePhase phase : new GamePhase[]{GamePhase.LOBBY, GamePhase.PREP, GamePhase.HIDE, GamePhase.RESULT}) {
            String key = "darthchameleon.hud.phase." + phase.name().toLowerCase();
            assertEquals(class_5250.LANGUAGE.getOrDefault(key, key), HudText.description(phase).getString());
        }
    }
}
