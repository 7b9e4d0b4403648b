/*
 * Plays full matches through Match and checks the server's chat, payloads, sounds and effects at
 * each step: phases and cleanup, the paint gun and its cooldown, hits, taunts, hitbox reports,
 * poses, painting, joining, leaving, locked actions and damage. P is the shared part of every mod
 * payload line. Hider UUIDs come from Match.uuid so the disguise and pose maps can be compared as
 * text.
 */
package me.darth.darthchameleon.jobs;

import static me.darth.darthchameleon.jobs.Match.uuid;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import me.darth.darthchameleon.ConsoleSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MatchJobsTest {
    private static final String P = " payload darthchameleon:";

    @TempDir
    Path dir;

    private static String line(List<String> out, String start) {
        // The AssertionError carries the whole output, so a missing line fails the test with
        // everything that was printed.
        return out.stream().filter(l -> l.startsWith(start)).findFirst().orElseThrow(() -> new AssertionError(start + " in " + out));
    }

    @Test
    void matchRunsThroughItsPhasesAndCleansUp() {
        try (Match m = Match.open(dir)) {
            m.has(m.send("Alice /chameleon start"), "Alice chat: The game starts in 1s!", "Bob chat: The game starts in 1s!");
            List<String> prep = m.prep();
            String h = uuid(m.hider);
            // In PREP the hider goes to the field and is disguised: scale 1.0 - 0.6 = 0.4, and
            // speed falls to 0.05 after -0.5 of the total, so from 0.1; the seeker gets the
            // disguise and pose maps for the hider's UUID.
            m.has(prep, "H " + Match.FIELD, "S " + Match.SEEKER_LOBBY,
                    "S" + P + "disguise: ChameleonDisguisePayload[targets=[" + h + "]]",
                    "H attribute: minecraft:scale + darthchameleon:disguise_scale -0.6 add_value = 0.4",
                    "H attribute: minecraft:movement_speed + darthchameleon:hider_speed -0.5 add_multiplied_total = 0.05",
                    "S" + P + "poses_sync: PosesSyncPayload[poses={" + h + "=0}]",
                    "H" + P + "hud_state: HudStatePayload[remainingSeconds=1, phase=PREP, role=HIDER]");
            assertTrue(line(prep, m.seeker + P + "paint_snapshot").contains("painter=" + h));
            // The seeker picked slot 3 in PREP; at HIDE the paint gun goes into slot 0 and the
            // selection is moved back to 0.
            List<String> hide = m.send("S selects 3", "tick 20");
            m.has(hide, "S " + Match.FIELD, "S slot 0: darthchameleon:paint_gun", "Alice sound: darthchameleon:hide_start",
                    "Bob sound: darthchameleon:hide_start", "S selected slot: 0",
                    "S" + P + "hud_state: HudStatePayload[remainingSeconds=2, phase=HIDE, role=SEEKER]");
            m.has(m.send("tick 20"), "H" + P + "hud_state: HudStatePayload[remainingSeconds=1, phase=HIDE, role=HIDER]");
            // Hide lasts 2 s, so 40 ticks after HIDE began the hiders win, the gun is taken back
            // and the hider glows.
            m.has(m.send("tick 20"), "Alice title: Victory!", "Bob subtitle: Hiders win!", "Alice sound: darthchameleon:victory",
                    "S slot 0: empty", "H effect: minecraft:glowing");
            // Within 300 more ticks the glow is removed, everyone is undisguised and both players
            // go back to the lobby.
            m.has(m.send("tick 300"), "H effect removed: minecraft:glowing",
                    "Alice" + P + "disguise: ChameleonDisguisePayload[targets=[]]",
                    "H attribute: minecraft:scale - darthchameleon:disguise_scale = 1.0",
                    "Bob" + P + "poses_sync: PosesSyncPayload[poses={}]",
                    "H " + Match.LOBBY, "S " + Match.LOBBY, "Alice gamemode: adventure");
        }
    }

    @Test
    void paintGunFiresFromTheMainHandOffCooldown() {
        try (Match m = Match.open(dir, "Alice /chameleon config cooldown 3")) {
            m.prep();
            // A fire from the hider prints nothing.
            assertEquals(List.of(), m.send("H sends fire"));
            m.send("tick 20", "S at 10 64 20 0 -60");
            // Firing right after selecting prints nothing; after one tick the same fire spawns the
            // projectile.
            assertEquals(List.of(), m.send("S selects 1", "S sends fire"));
            List<String> shot = m.send("tick 1", "S sends fire");
            // The spawn is third from last: at 10.0 65.62 20.0, 1.62 above the seeker's feet at y
            // 64, followed by the throw sound and a 3 tick cooldown.
            assertTrue(shot.get(shot.size() - 3).matches("spawn: darthchameleon:paint_projectile #\\d+ at 10.0 65.62 20.0"),
                    shot.toString());
            assertEquals(List.of("sound: minecraft:entity.egg.throw at 10.0 64.0 20.0",
                    m.n("S cooldown: darthchameleon:paint_gun 3")), shot.subList(shot.size() - 2, shot.size()));
            // Two ticks in, the 3 tick cooldown still blocks firing; one more tick frees it.
            assertEquals(List.of(), m.send("tick 2", "S sends fire"));
            line(m.send("tick 1", "S sends fire"), "spawn: darthchameleon:paint_projectile");
        }
    }

    @Test
    void paintHitCatchesOnlyActiveHiders() {
        try (Match m = Match.open(dir, "Alice /chameleon config cooldown 1")) {
            m.prep();
            // Carol, not in the match, stands at z 23 between the seeker at z 20 and the hider at
            // z 25, with the seeker pitched 10.
            m.send("tick 20", "join Carol", "Carol at 10 64 23", "H at 10 64 25", "S at 10 64 20 0 10");
            List<String> miss = m.send("S sends fire", "tick 3");
            // The shot stops at z 22.4, short of the hider at 25: 12 dust particles, the
            // projectile removed, nobody caught and no firework.
            assertTrue(miss.contains("particles: minecraft:dust #33cc33 1.0 x12 at 10.0 65.197 22.4"), miss.toString());
            line(miss, "remove: darthchameleon:paint_projectile");
            assertTrue(miss.stream().noneMatch(l -> l.contains("caught") || l.contains("firework")), miss.toString());
            // With Carol moved away the shot reaches the hider, who is caught and made a
            // spectator, so the seeker wins with a firework burst.
            List<String> hit = m.send("Carol at 50 64 50", "S sends fire", "tick 3");
            m.has(hit, "Alice subtitle: Seeker wins!", "H gamemode: spectator", "S chat: " + m.hider + " was caught!",
                    "S sound: darthchameleon:player_caught");
            line(hit, "particles: minecraft:firework x20");
            line(hit, "remove: darthchameleon:paint_projectile");
        }
    }

    @Test
    void tauntPlaysForADisguisedHiderOncePer200Ticks() {
        try (Match m = Match.open(dir)) {
            m.prep();
            // A seeker cannot taunt; the hider's taunt plays a single sound at the field spawn,
            // where the hider stands.
            assertEquals(List.of(), m.send("S sends taunt"));
            List<String> first = m.send("H sends taunt");
            assertTrue(first.size() == 1 && first.get(0).matches("sound: minecraft:\\S+ at 10.0 64.0 20.0"), first.toString());
            // 199 ticks are not enough; one more tick makes 200 and the next taunt plays.
            m.send("tick 199");
            assertEquals(List.of(), m.send("H sends taunt"));
            m.send("tick 1");
            assertEquals(1, m.send("H sends taunt").size());
        }
    }

    @Test
    void hitboxAttemptIsToldOncePerPlayer() {
        try (ConsoleSession s = new ConsoleSession(dir)) {
            String told = " chat: Bob tried to turn on hitboxes, but it didn't work :(";
            // The first hitbox attempt is told to every online player; Bob's repeat stays silent,
            // while Alice's own first try is told to both again.
            assertEquals(List.of("Alice" + told, "Bob" + told), s.send("join Alice", "join Bob", "Bob sends hitbox"));
            assertEquals(List.of(), s.send("Bob sends hitbox"));
            assertEquals(2, s.send("Alice sends hitbox").size());
        }
    }

    @Test
    void poseIsSetByHidersOnlyWithFallback() {
        try (Match m = Match.open(dir)) {
            m.prep();
            String sync = P + "poses_sync: PosesSyncPayload[poses={" + uuid(m.hider) + "=";
            // Pose 2 is synced to both players; a seeker's pose is ignored, and an out-of-range 99
            // falls back to pose 0.
            m.has(m.send("H sends pose 2"), "Alice" + sync + "2}]", "Bob" + sync + "2}]");
            assertEquals(List.of(), m.send("S sends pose 3"));
            m.has(m.send("H sends pose 99"), "Alice" + sync + "0}]");
        }
    }

    @Test
    void paintingFromHidersIsKeptAndForwarded() {
        try (Match m = Match.open(dir)) {
            // substring(3) drops "Bob" so the snapshot text can be compared with other players'
            // copies.
            String fresh = line(m.prep(), "Bob" + P + "paint_snapshot").substring(3);
            String h = uuid(m.hider);
            // Strokes and fills from the seeker are dropped without output.
            assertEquals(List.of(), m.send("S sends stroke ff0000 1 2", "S sends fill 0 ff0000"));
            m.has(m.send("H sends stroke ff0000 1 2 3 4"),
                    "Bob" + P + "paint_stroke_sync: PaintStrokeSyncPayload[painter=" + h + ", color=16711680, coords=[1, 2, 3, 4]]");
            // substring(5) drops "Carol" from her join snapshot; it differs from the fresh one, so
            // the hider's stroke was stored.
            String stroked = m.send("join Carol").get(0).substring(5);
            assertNotEquals(fresh, stroked);
            m.has(m.send("H sends fill 2 00ff00"), "Alice" + P + "paint_fill_sync: PaintFillSyncPayload[painter=" + h
                    + ", partOrdinal=2, color=65280]");
            // After the fill, Dave's join snapshot is not just the stroked one, so fills are
            // stored too.
            assertNotEquals(List.of("Dave" + stroked), m.send("join Dave"));
        }
    }

    @Test
    void joiningGoesToTheLobbyOrGetsTheCanvases() {
        try (Match m = new Match(dir)) {
            List<String> setup = m.arena();
            // Alice joins before the lobby is set and is neither teleported nor given a game mode;
            // Bob, who joins after, goes to the lobby in adventure mode.
            assertTrue(setup.stream().noneMatch(l -> l.matches("Alice (teleport|gamemode).*")), setup.toString());
            m.has(setup, "Bob " + Match.LOBBY, "Bob gamemode: adventure");
            String snapshot = line(m.prep(), "Bob" + P + "paint_snapshot").substring(3);
            // During a match a joiner gets exactly the snapshot Bob got and nothing else.
            assertEquals(List.of("Carol" + snapshot), m.send("join Carol"));
        }
    }

    @Test
    void leavingDropsTheParticipantAndAnEmptyMatchEnds() {
        try (Match m = Match.open(dir)) {
            m.prep();
            m.send("join Carol", "op Carol");
            // A leaving hider loses the disguise scale and the others get an empty disguise list;
            // once the seeker leaves too, the next tick ends the match and info shows IDLE.
            m.has(m.send("leave " + m.hider), "H attribute: minecraft:scale - darthchameleon:disguise_scale = 1.0",
                    "Carol" + P + "disguise: ChameleonDisguisePayload[targets=[]]");
            line(m.send("leave " + m.seeker, "tick", "Carol /chameleon info"), "Carol chat: phase=IDLE");
        }
    }

    @Test
    void participantsAreLockedOthersAreNot() {
        try (Match m = Match.open(dir)) {
            m.prep();
            // The last 13 lines are checked: in HIDE the hider is refused every action and the
            // seeker may use items, while Carol, outside the match, may do everything.
            List<String> out = m.send("tick 20", "join Carol", "H uses item", "H uses block", "H uses entity", "H attacks block",
                    "H attacks entity", "H breaks", "S uses item", "Carol uses item", "Carol uses block", "Carol uses entity",
                    "Carol attacks block", "Carol attacks entity", "Carol breaks");
            assertEquals(List.of(m.n("H uses item: FAIL"), m.n("H uses block: FAIL"), m.n("H uses entity: FAIL"),
                    m.n("H attacks block: FAIL"), m.n("H attacks entity: FAIL"), m.n("H breaks: false"), m.n("S uses item: PASS"),
                    "Carol uses item: PASS", "Carol uses block: PASS", "Carol uses entity: PASS", "Carol attacks block: PASS",
                    "Carol attacks entity: PASS", "Carol breaks: true"), out.subList(out.size() - 13, out.size()));
        }
    }

    @Test
    void playersTakeNoDamage() {
        // A player outside any match is not hurt either.
        assertEquals(List.of("Alice hurt: false"), ConsoleSession.run(dir, "join Alice", "Alice hurt"));
    }
}
