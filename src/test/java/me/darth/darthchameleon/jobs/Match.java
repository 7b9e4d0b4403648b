/*
 * Wraps a ConsoleSession for the match tests: SETUP builds the arena with 1 s lobby and prep and a
 * 2 s hide, and prep starts a match and records which player got each role. send and has rewrite
 * the "H " and "S " prefixes through n to the names prep recorded. Tests using them must therefore
 * call prep first; before that hider and seeker are null and the prefix becomes "null ".
 */
package me.darth.darthchameleon.jobs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import me.darth.darthchameleon.ConsoleSession;

/** A console with an arena set up by operator Alice, Bob online, short timings; "H "/"S " start lines of the hider/seeker. */
final class Match implements AutoCloseable {
    /**
     * Teleport lines as printed for the three points SETUP sets, each with pitch 0.
     */
    static final String LOBBY = "teleport: 1.0 64.0 2.0 yaw 90.0 pitch 0.0";
    static final String FIELD = "teleport: 10.0 64.0 20.0 yaw 0.0 pitch 0.0";
    static final String SEEKER_LOBBY = "teleport: -10.0 64.0 -20.0 yaw 180.0 pitch 0.0";
    private static final String[] SETUP = {"join Alice", "op Alice", "Alice at 1 64 2 90 0", "Alice /chameleon setlobby",
            "Alice at 10 64 20 0 0", "Alice /chameleon setfield", "Alice at -10 64 -20 180 0",
            "Alice /chameleon setseekerlobby", "Alice /chameleon config lobbycountdown 1", "Alice /chameleon config prep 1",
            "Alice /chameleon config hide 2", "join Bob"};

    final ConsoleSession s;
    String hider;
    String seeker;

    Match(Path dir) {
        s = new ConsoleSession(dir);
    }

    /**
     * open sets up the arena at once; the constructor alone leaves an empty session, so a test can
     * check the setup output itself.
     */
    static Match open(Path dir, String... extra) {
        Match m = new Match(dir);
        m.arena(extra);
        return m;
    }

    List<String> arena(String... extra) {
        return send(Stream.concat(Arrays.stream(SETUP), Arrays.stream(extra)).toArray(String[]::new));
    }

    /** Starts the match and runs it into PREP, reading the two roles. */
    List<String> prep() {
        // The 1 s lobby countdown lasts 20 ticks, so one "tick 20" reaches PREP and the role
        // payloads appear in this output.
        List<String> out = send("Alice /chameleon start", "tick 20");
        hider = role(out, "HIDER");
        seeker = role(out, "SEEKER");
        return out;
    }

    private static String role(List<String> out, String role) {
        // Takes the first hud_state line ending with this role in PREP and the player name before
        // its first space; orElseThrow fails the test if no player got the role.
        return out.stream().filter(l -> l.endsWith("phase=PREP, role=" + role + "]")).findFirst().orElseThrow().split(" ")[0];
    }

    String n(String line) {
        // Only a leading "H " or "S " is replaced, each at most once, so names inside a line stay
        // as they are.
        return line.replaceFirst("^H ", hider + " ").replaceFirst("^S ", seeker + " ");
    }

    List<String> send(String... lines) {
        return s.send(Arrays.stream(lines).map(this::n).toArray(String[]::new));
    }

    void has(List<String> out, String... lines) {
        for (String line : lines) {
            assertTrue(out.contains(n(line)), n(line) + " missing in " + out);
        }
    }

    /**
     * Rebuilds the name-based UUID of an offline-mode player, so tests can predict the UUIDs in
     * payload lines.
     */
    static String uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Override
    public void close() {
        s.close();
    }
}
