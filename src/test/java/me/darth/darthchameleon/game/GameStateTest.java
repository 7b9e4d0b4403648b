/*
 * Drives GameState through whole matches using only tick calls. It checks the phase order LOBBY,
 * PREP, HIDE, RESULT, IDLE, the transition each tick returns, how roles are handed out, and how
 * eliminate and remove decide the winner. Seeded Randoms make role assignment repeatable, and
 * after() fails if anything happens before a phase's final tick.
 */
package me.darth.darthchameleon.game;

import static me.darth.darthchameleon.game.GameState.Transition.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import me.darth.darthchameleon.arena.ArenaConfig;
import org.junit.jupiter.api.Test;

class GameStateTest {
    // Lobby 1 s, prep 2 s, hide 3 s: 20, 40 and 60 ticks; 4 players give 2 seekers.
    private static final ArenaConfig CONFIG = new ArenaConfig(2, 2, 1, 2, 3, 30);

    private static Set<UUID> players(int n) {
        // A LinkedHashSet keeps insertion order. The UUIDs differ only in their low half.
        Set<UUID> ids = new LinkedHashSet<>();
        for (int i = 0; i < n; i++) {
            ids.add(new UUID(7, i));
        }
        return ids;
    }

    /** Ticks n times: the first n-1 must change nothing; returns the last tick's transition. */
    private static GameState.Transition after(GameState s, int n) {
        // Ticks 1 to n−1 must each return NONE, and the n-th tick's result is returned. So
        // after(s, 20) shows a transition firing on exactly tick 20.
        for (int i = 1; i < n; i++) {
            assertEquals(NONE, s.tick(), "tick " + i + " in " + s.phase());
        }
        return s.tick();
    }

    private static GameState inHide() {
        // After 20 lobby ticks and 40 prep ticks, the match has just entered HIDE with 60 ticks
        // left.
        GameState s = GameState.start(players(4), CONFIG, new Random(3));
        after(s, 20);
        assertEquals(ENTER_HIDE, after(s, 40));
        return s;
    }

    @Test
    void phasesRunInOrderWithTheirOwnLengthsAndATimeoutGoesToTheHiders() {
        GameState s = GameState.start(players(4), CONFIG, new Random(1));
        UUID first = s.participants().iterator().next();
        assertEquals(GamePhase.LOBBY, s.phase());
        assertEquals(20, s.remainingTicks());
        // No roles exist in LOBBY. At ENTER_PREP the 4 players split into 2 hiders and 2 seekers.
        assertNull(s.roleOf(first));
        assertEquals(ENTER_PREP, after(s, 20));
        assertEquals(GamePhase.PREP, s.phase());
        assertEquals(40, s.remainingTicks());
        Set<UUID> hiders = s.playersWithRole(Role.HIDER);
        Set<UUID> seekers = s.playersWithRole(Role.SEEKER);
        assertEquals(2, hiders.size());
        assertEquals(2, seekers.size());
        UUID hider = hiders.iterator().next();
        // A hider counts as active only during HIDE, not in PREP or RESULT.
        assertFalse(s.isActiveHider(hider));
        assertEquals(ENTER_HIDE, after(s, 40));
        assertEquals(60, s.remainingTicks());
        assertTrue(s.isActiveHider(hider));
        assertFalse(s.isActiveHider(seekers.iterator().next()));
        // When the hide timer runs out with hiders still in play, the hiders win. RESULT then
        // lasts RESULT_SECONDS × 20 ticks, and IDLE returns NONE from then on.
        assertEquals(GAME_OVER, after(s, 60));
        assertEquals(Winner.HIDERS, s.winner());
        assertEquals(GamePhase.RESULT, s.phase());
        assertEquals(GameState.RESULT_SECONDS * 20, s.remainingTicks());
        assertFalse(s.isActiveHider(hider));
        assertEquals(ENTER_IDLE, after(s, GameState.RESULT_SECONDS * 20));
        assertEquals(List.of(NONE, NONE), List.of(s.tick(), s.tick()));
        assertEquals(GamePhase.IDLE, s.phase());
    }

    @Test
    void eliminationDecidesTheHideEvenOnItsLastTick() {
        // Every hider caught with one tick left: seekers win, not a timeout.
        GameState last = inHide();
        // After 59 of 60 ticks one is left. The next tick checks eliminations before the timer, so
        // the seekers win rather than the hiders winning on timeout.
        after(last, 59);
        assertEquals(1, last.remainingTicks());
        last.playersWithRole(Role.HIDER).forEach(last::eliminate);
        assertEquals(GAME_OVER, last.tick());
        assertEquals(Winner.SEEKERS, last.winner());
        // Every seeker gone on the first hide tick: hiders win at once.
        GameState noSeekers = inHide();
        noSeekers.playersWithRole(Role.SEEKER).forEach(noSeekers::eliminate);
        assertEquals(GAME_OVER, noSeekers.tick());
        assertEquals(Winner.HIDERS, noSeekers.winner());
        // Both sides empty: the seekers win.
        GameState nobody = inHide();
        // checkWinner can be asked without ticking. With both sides empty it picks the seekers.
        nobody.participants().forEach(nobody::eliminate);
        assertEquals(Winner.SEEKERS, nobody.checkWinner().orElseThrow());
        // Before HIDE nothing is decided, even with every hider caught.
        GameState prep = GameState.start(players(4), CONFIG, new Random(5));
        after(prep, 20);
        // Hiders caught in PREP do not end it: all 40 prep ticks still return NONE, and the
        // seekers win on the first HIDE tick.
        prep.playersWithRole(Role.HIDER).forEach(prep::eliminate);
        assertTrue(prep.checkWinner().isEmpty());
        assertEquals(ENTER_HIDE, after(prep, 40));
        assertEquals(GAME_OVER, prep.tick());
        assertEquals(Winner.SEEKERS, prep.winner());
    }

    @Test
    void eliminationKeepsTheSlotAndRemovalFreesIt() {
        GameState s = inHide();
        UUID stranger = new UUID(9, 9);
        // Eliminating an id that is not in the match changes nothing.
        s.eliminate(stranger);
        assertFalse(s.isEliminated(stranger));
        assertNull(s.roleOf(stranger));
        assertEquals(4, s.participants().size());
        UUID hider = s.playersWithRole(Role.HIDER).iterator().next();
        s.eliminate(hider);
        assertTrue(s.isEliminated(hider));
        // An eliminated player reports SPECTATOR from roleOf, but playersWithRole lists them under
        // neither HIDER nor SPECTATOR. participants still counts them.
        assertEquals(Role.SPECTATOR, s.roleOf(hider));
        assertFalse(s.isActiveHider(hider));
        assertFalse(s.playersWithRole(Role.HIDER).contains(hider));
        assertTrue(s.playersWithRole(Role.SPECTATOR).isEmpty());
        assertTrue(s.participants().contains(hider));
        // remove drops the player from every query. One hider is still left, so the next tick is
        // NONE.
        s.remove(hider);
        assertFalse(s.participants().contains(hider));
        assertFalse(s.isEliminated(hider));
        assertNull(s.roleOf(hider));
        assertEquals(3, s.participants().size());
        assertEquals(NONE, s.tick());
    }

    @Test
    void anEmptyMatchGoesIdleOnTheNextTick() {
        GameState empty = GameState.start(Set.of(), CONFIG, new Random(0));
        // With no players, the very first tick goes to IDLE.
        assertEquals(ENTER_IDLE, empty.tick());
        assertEquals(NONE, empty.tick());
        assertEquals(GamePhase.IDLE, empty.phase());
        // Emptied during PREP, whose timer has long to run: IDLE, with no winner.
        GameState left = GameState.start(players(2), CONFIG, new Random(0));
        after(left, 20);
        // List.copyOf takes a snapshot of the ids first, so the loop never walks a set that remove
        // is changing.
        List.copyOf(left.participants()).forEach(left::remove);
        assertEquals(ENTER_IDLE, left.tick());
        // A match emptied before HIDE ends in IDLE with no winner, even though PREP's timer still
        // has 40 ticks to run.
        assertNull(left.winner());
        assertEquals(NONE, left.tick());
    }
}
