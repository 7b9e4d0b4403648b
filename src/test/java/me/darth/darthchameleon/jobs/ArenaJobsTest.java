package me.darth.darthchameleon.jobs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import me.darth.darthchameleon.ConsoleSession;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ArenaJobsTest {
    @TempDir
    Path dir;

    @Test
    void arenaPointsAreSetAndSurviveARestart() {
        List<String> set = ConsoleSession.run(dir, "join Alice", "op Alice", "Alice at 1 64 2 90 10",
                "Alice /chameleon setlobby");
        assertTrue(set.contains("Alice chat: Set lobby to (1.0, 64.0, 2.0, yaw=90.0, pitch=10.0)"), set.toString());
        List<String> info = ConsoleSession.run(dir, "join Alice", "op Alice", "Alice /chameleon info");
        assertTrue(info.stream().anyMatch(l -> l.contains("(1.0, 64.0, 2.0, yaw=90.0, pitch=10.0)")), info.toString());
    }
}
