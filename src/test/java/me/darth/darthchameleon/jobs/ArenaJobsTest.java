/*
 * Drives the /chameleon operator commands through ConsoleSession scripts: each input line is a
 * join, op, move or command, and the returned lines are what players saw. Setting the lobby, field
 * and seeker lobby points and the timing config is checked for its chat replies and for showing up
 * in /chameleon info in a new session on the same temp directory. Match supplies a ready arena for
 * the teleport, info and stop checks, and start is checked against its three refusals.
 */
package me.darth.darthchameleon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import me.darth.darthchameleon.ConsoleSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArenaJobsTest {
    /**
     * The three points exactly as info prints them after Match's setup; the restart test patches
     * the lobby pitch to 10.
     */
    private static final String POINTS = "lobby=(1.0, 64.0, 2.0, yaw=90.0, pitch=0.0) field=(10.0, 64.0, 20.0, yaw=0.0, pitch=0.0)"
            + " seekerLobby=(-10.0, 64.0, -20.0, yaw=180.0, pitch=0.0)";

    @TempDir
    Path dir;

    /** Alice's /chameleon info after a restart of the server. */
    private String infoAfterRestart() {
        // A fresh run on the same dir, so whatever info shows must come from what earlier sessions
        // stored there; Alice joins and is opped again in this run.
        List<String> out = ConsoleSession.run(dir, "join Alice", "op Alice", "Alice /chameleon info");
        return out.get(out.size() - 1);
    }

    private static String last(List<String> out) {
        return out.get(out.size() - 1);
    }

    @Test
    void arenaPointsAreSetAndSurviveARestart() {
        // Each "at x y z yaw pitch" line sets where Alice stands for the next set command; the
        // lobby is taken with pitch 10, the other two with pitch 0.
        List<String> set = ConsoleSession.run(dir, "join Alice", "op Alice", "Alice at 1 64 2 90 10",
                "Alice /chameleon setlobby", "Alice at 10 64 20 0 0", "Alice /chameleon setfield",
                "Alice at -10 64 -20 180 0", "Alice /chameleon setseekerlobby");
        assertEquals(List.of("Alice chat: Set lobby to (1.0, 64.0, 2.0, yaw=90.0, pitch=10.0)",
                "Alice chat: Set field spawn to (10.0, 64.0, 20.0, yaw=0.0, pitch=0.0)",
                "Alice chat: Set seeker lobby to (-10.0, 64.0, -20.0, yaw=180.0, pitch=0.0)"), set);
        String info = infoAfterRestart();
        // Only the lobby pitch differs from POINTS, so the replace turns the first "pitch=0.0)
        // field" into "pitch=10.0) field".
        assertTrue(info.contains(POINTS.replace("pitch=0.0) field", "pitch=10.0) field")), info);
    }

    @Test
    void teleportsMoveToSetPointsOnly() {
        try (Match m = new Match(dir)) {
            // Before any point is set, tp answers with an error and prints no teleport.
            assertEquals(List.of("Alice error: lobby is not set"), m.send("join Alice", "op Alice", "Alice /chameleon tp lobby"));
            // arena runs Match's setup, which sets all three points; Alice then stands at 5 70 5,
            // a spot that is none of them.
            m.arena("Alice at 5 70 5");
            assertEquals(List.of("Alice " + Match.LOBBY, "Alice chat: Teleported to lobby"), m.send("Alice /chameleon tp lobby"));
            assertEquals(List.of("Alice " + Match.FIELD, "Alice chat: Teleported to field spawn"), m.send("Alice /chameleon tp field"));
            assertEquals(List.of("Alice " + Match.SEEKER_LOBBY, "Alice chat: Teleported to seeker lobby"),
                    m.send("Alice /chameleon tp seekerlobby"));
        }
    }

    @Test
    void configSetsEachFieldAboveItsMinimumForOperatorsOnly() {
        // The info tail expected after the six settings below; the lobby, prep and hide values
        // print with s and the cooldown with t.
        String config = "config[min=3 seekersPer=2 lobby=7s prep=8s hide=9s cooldown=10t]";
        try (ConsoleSession s = new ConsoleSession(dir)) {
            // Bob is not opped, so both the config change and info answer with an error, two lines
            // in all.
            List<String> denied = s.send("join Bob", "Bob /chameleon config prep 5", "Bob /chameleon info");
            assertEquals(2, denied.size(), denied.toString());
            assertTrue(denied.stream().allMatch(l -> l.startsWith("Bob error: ")), denied.toString());
            List<String> set = s.send("join Alice", "op Alice", "Alice /chameleon config minplayers 3",
                    "Alice /chameleon config seekersper 2", "Alice /chameleon config lobbycountdown 7",
                    "Alice /chameleon config prep 8", "Alice /chameleon config hide 9", "Alice /chameleon config cooldown 10");
            assertEquals(List.of("Alice chat: Set MIN_PLAYERS = 3", "Alice chat: Set SEEKERS_PER = 2",
                    "Alice chat: Set LOBBY_COUNTDOWN = 7", "Alice chat: Set PREP = 8", "Alice chat: Set HIDE = 9",
                    "Alice chat: Set COOLDOWN = 10"), set);
            // A minplayers value below 2 is refused with the argument's minimum message, and the
            // earlier 3 stays, as the restart check at the end shows.
            List<String> low = s.send("Alice /chameleon config minplayers 1");
            assertTrue(low.size() == 1 && low.get(0).startsWith("Alice error: Integer must not be less than 2"), low.toString());
        }
        assertTrue(infoAfterRestart().endsWith(config));
    }

    @Test
    void infoPrintsPhasePointsAndConfig() {
        try (Match m = new Match(dir)) {
            // Defaults before any setting: min 2, seekersPer 4, a 5 s lobby, 180 s prep, 300 s
            // hide and a cooldown of 30.
            assertEquals(List.of("Alice chat: phase=IDLE | lobby=<unset> field=<unset> seekerLobby=<unset>"
                    + " | config[min=2 seekersPer=4 lobby=5s prep=180s hide=300s cooldown=30t]"),
                    m.send("join Alice", "op Alice", "Alice /chameleon info"));
            // start moves the phase to LOBBY, and the config shows Match's short timings of 1, 1
            // and 2 s.
            m.arena("Alice /chameleon start");
            assertEquals(List.of("Alice chat: phase=LOBBY | " + POINTS
                    + " | config[min=2 seekersPer=4 lobby=1s prep=1s hide=2s cooldown=30t]"), m.send("Alice /chameleon info"));
        }
    }

    @Test
    void startNeedsAnArenaAndEnoughPlayersAndNoRunningMatch() {
        try (ConsoleSession s = new ConsoleSession(dir)) {
            // With only the lobby and field set, start refuses because the seeker lobby is
            // missing.
            assertEquals("Alice error: The arena is not configured", last(s.send("join Alice", "op Alice",
                    "Alice at 1 64 2 90 0", "Alice /chameleon setlobby", "Alice /chameleon setfield", "Alice /chameleon start")));
            // With the arena complete, start still needs two players; one online gives 1/2.
            assertEquals("Alice error: Not enough players (1/2)",
                    last(s.send("Alice /chameleon setseekerlobby", "Alice /chameleon start")));
            List<String> started = s.send("join Bob", "Alice at 9 64 9", "Alice /chameleon start");
            // subList(2, 6) skips the first two output lines and checks the next four: both
            // players sent to the lobby, then both told the default 5 s countdown.
            assertEquals(List.of("Alice " + Match.LOBBY, "Bob " + Match.LOBBY, "Alice chat: The game starts in 5s!",
                    "Bob chat: The game starts in 5s!"), started.subList(2, 6));
            assertEquals(List.of("Alice error: A game is already running in this world"), s.send("Alice /chameleon start"));
        }
    }

    @Test
    void stopEndsTheMatchAndCleansUp() {
        try (Match m = Match.open(dir)) {
            // Match.open does not start a game, so stop answers with an error first.
            assertEquals(List.of("Alice error: No game is running in this world"), m.send("Alice /chameleon stop"));
            // prep reaches PREP and 20 more ticks pass the 1 s prep into HIDE; stop must then undo
            // the gun, disguise, scale, poses, HUD, positions and game mode.
            m.prep();
            m.send("tick 20");
            List<String> out = m.send("Alice /chameleon stop");
            m.has(out, "S slot 0: empty", "Alice payload darthchameleon:disguise: ChameleonDisguisePayload[targets=[]]",
                    "H attribute: minecraft:scale - darthchameleon:disguise_scale = 1.0",
                    "Bob payload darthchameleon:poses_sync: PosesSyncPayload[poses={}]",
                    "H payload darthchameleon:hud_state: HudStatePayload[remainingSeconds=0, phase=IDLE, role=SPECTATOR]",
                    "H " + Match.LOBBY, "S " + Match.LOBBY, "Alice gamemode: adventure");
            // No HUD update is sent even 40 ticks after stop, so no match timer is left running.
            assertTrue(m.send("tick 40").stream().noneMatch(l -> l.contains("hud_state")));
            // A new start works right away, with the 1 s countdown from the stored config.
            m.has(m.send("Alice /chameleon start"), "Bob chat: The game starts in 1s!");
        }
    }
}
