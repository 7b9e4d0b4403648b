/*
 * Checks the client side through ConsoleSession. "frame" lines describe what the HUD and screens
 * drew, with fills given as x1 y1 x2 y2 and a hex colour. arena builds the arena with a chosen
 * lobby countdown, and hider restarts the match until the roles make Alice a hider, because the
 * paint, pose and taunt keys are tested as a hider. The tests cover the camera view, the HUD in
 * each phase, canvas uploads, the pose and paint menus and the taunt cooldown.
 */
package me.darth.darthchameleon.jobs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.nio.file.Path;
import java.util.List;

import me.darth.darthchameleon.ConsoleSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientJobsTest {
    /**
     * Lime outlines around the first and second row of the pose menu; which one is drawn shows the
     * selected pose.
     */
    private static final String ROW0 = "frame: fill 157 63 269 64 #ff32cd32";
    private static final String ROW1 = "frame: fill 157 85 269 86 #ff32cd32";

    @TempDir
    Path dir;

    /** A console with Alice (the local client, an operator), Bob and the others online and the arena set. */
    private ConsoleSession arena(int countdown, String... others) {
        ConsoleSession s = new ConsoleSession(dir);
        // Each "at" moves Alice before the next set command, so the lobby is taken where she
        // joined, the field at 10 64 0 and the seeker lobby at 20 64 0.
        s.send("join Alice", "join Bob", "op Alice", "Alice /chameleon setlobby", "Alice at 10 64 0",
                "Alice /chameleon setfield", "Alice at 20 64 0", "Alice /chameleon setseekerlobby",
                "Alice /chameleon config lobbycountdown " + countdown);
        for (String name : others) {
            s.send("join " + name);
        }
        return s;
    }

    /** Starts matches until Alice is a hider in PREP; returns what that start printed. */
    private static List<String> hider(ConsoleSession s) {
        // Up to 40 starts; each one that leaves Alice a seeker is stopped before the next try, and
        // if none works the test fails instead of looping forever.
        for (int i = 0; i < 40; i++) {
            List<String> out = s.send("Alice /chameleon start", "tick 20");
            if (out.stream().anyMatch(l -> l.startsWith("Alice payload darthchameleon:hud_state") && l.contains("role=HIDER"))) {
                return out;
            }
            s.send("Alice /chameleon stop");
        }
        // fail always throws; returning its result only gives this method a List<String> to end
        // on.
        return fail("Alice was never a hider");
    }

    private static long count(List<String> out, String part) {
        return out.stream().filter(l -> l.contains(part)).count();
    }

    private static void has(List<String> out, String... parts) {
        for (String part : parts) {
            assertTrue(count(out, part) > 0, part + " not in " + out);
        }
    }

    @Test
    void disguiseForcesThirdPersonUntilItEnds() {
        try (ConsoleSession s = arena(1)) {
            has(hider(s), "Alice perspective: third_person_back");
            has(s.send("Alice /chameleon stop", "tick"), "Alice perspective: first_person");
        }
    }

    @Test
    void hudShowsPhaseCountdownHintsAndFade() {
        try (ConsoleSession s = arena(2)) {
            List<String> idle = s.send("frame");
            has(idle, "frame: hud minecraft:hotbar", "frame: hud minecraft:experience_level");
            assertFalse(idle.stream().anyMatch(l -> l.startsWith("frame: text")), idle.toString());
            // For 19 of the first 20 countdown ticks no full-screen 427 by 240 fill is drawn; the
            // next tick draws it with the lobby text and a 0:01 timer while the vanilla HUD parts
            // are hidden.
            assertEquals(0, count(s.send("Alice /chameleon start", "tick 19", "frame"), "fill 0 0 427 240"));
            List<String> lobby = s.send("tick", "frame");
            has(lobby, "Preparing to start", "#ffffffff 0:01", "frame: fill 0 0 427 240 #");
            assertEquals(0, count(lobby, "frame: hud minecraft:"), lobby.toString());
            // 20 more ticks end the 2 s countdown and enter PREP with 3:00 left, the default 180
            // s.
            List<String> prep = s.send("tick 20", "frame");
            has(prep, "Find a place to hide", "#ffffffff 3:00");
            // The hints depend on Alice's role this time: a hider sees G, J and H, a seeker sees
            // LMB, and neither sees the other's.
            boolean hider = count(prep, "Alice payload darthchameleon:hud_state: HudStatePayload[remainingSeconds=180, phase=PREP, role=HIDER]") == 1;
            if (hider) {
                has(prep, "#ff32cd32 G", "Paint", "#ff32cd32 J", "Poses", "#ff32cd32 H", "Taunt");
            } else {
                has(prep, "#ff32cd32 LMB", "Shoot");
            }
            assertEquals(0, count(prep, hider ? "LMB" : "Taunt"), prep.toString());
            // After stop the vanilla hotbar is drawn again.
            has(s.send("Alice /chameleon stop", "tick", "frame"), "frame: hud minecraft:hotbar");
        }
    }

    @Test
    void paintSyncReachesTheCanvasTextureAndLeavingClearsIt() {
        try (ConsoleSession s = arena(1)) {
            hider(s);
            // A stroke at 0 0 changes a 4 by 4 block, 16 pixels from 0,0 to 3,3, in the uploaded
            // texture.
            has(s.send("Alice sends stroke FF00FF00 0 0"), ": upload, 16 pixels changed in 0,0 to 3,3");
            has(s.send("Alice sends fill 0 FF0000FF"), "pixels changed in");
            s.send("Alice /chameleon stop");
            // The next match sends fresh snapshots, which wipe the paint off the client's canvas.
            has(hider(s), "pixels changed in 0,0 to");
            // Leaving destroys the disguise_canvas texture.
            has(s.send("leave Alice"), "disguise_canvas/", ": destroyed");
        }
    }

    @Test
    void poseMenuOpensWhileDisguisedAndFollowsTheServer() {
        try (ConsoleSession s = arena(1)) {
            // J opens nothing before Alice is a hider.
            assertEquals(0, count(s.send("key J", "tick"), "screen: PoseMenuScreen"));
            hider(s);
            has(s.send("key J", "tick", "frame"), "Alice screen: PoseMenuScreen", ROW0);
            // The click at 213 100 lands on the second row, so ordinal 1 is sent and the next
            // frame outlines ROW1 instead of ROW0.
            List<String> click = s.send("click 213 100", "frame");
            has(click, "Alice sends darthchameleon:set_pose: SetPosePayload[ordinal=1]", ROW1);
            assertEquals(0, count(click, ROW0), click.toString());
            has(s.send("key J"), "Alice screen: none");
        }
    }

    @Test
    void paintMenuBrushFillAndPipette() {
        try (ConsoleSession s = arena(1)) {
            hider(s);
            has(s.send("key G", "tick", "frame"), "Alice screen: PaintMenuScreen");
            // The click and the drag each paint 16 pixels locally, but nothing is sent until the
            // next tick, which sends a single stroke with four coordinates.
            List<String> brush = s.send("click 213 130", "drag 213 140 0 10");
            assertEquals(2, count(brush, "16 pixels changed"), brush.toString());
            assertEquals(0, count(brush, "Alice sends"), brush.toString());
            List<String> sent = s.send("tick");
            assertEquals(1, count(sent, "Alice sends"), sent.toString());
            assertTrue(sent.stream().anyMatch(l -> l.matches(
                    "Alice sends darthchameleon:paint_stroke: PaintStrokePayload\\[color=-65536, coords=\\[\\d+, \\d+, \\d+, \\d+]]")), sent.toString());
            // A click at 380 130 changes no pixels and sends nothing.
            List<String> miss = s.send("click 380 130", "tick");
            assertEquals(0, count(miss, "pixels changed") + count(miss, "Alice sends"), miss.toString());
            // After the click at 35 15, a click on the canvas sends a paint_fill instead of a
            // stroke.
            has(s.send("click 35 15", "click 213 130"), "Alice sends darthchameleon:paint_fill: PaintFillPayload[partOrdinal=");
            // The G hint's lime outline lies under (150, 219) while the paint menu is open.
            has(s.send("frame", "click 60 15", "click 150 219", "frame"), "frame: fill 74 8 92 26 #ff32cd32");
            has(s.send("key G"), "Alice screen: none");
        }
    }

    @Test
    void tauntKeyHonoursTheCooldown() {
        try (ConsoleSession s = arena(1)) {
            hider(s);
            String taunt = "Alice sends darthchameleon:taunt";
            // Two presses in one tick send one taunt; about 100 ticks later the key is held back,
            // and about 200 ticks after the first it sends again.
            assertEquals(1, count(s.send("key H", "key H", "tick"), taunt));
            assertEquals(0, count(s.send("tick 100", "key H", "tick"), taunt));
            assertEquals(1, count(s.send("tick 100", "key H", "tick"), taunt));
        }
    }
}
