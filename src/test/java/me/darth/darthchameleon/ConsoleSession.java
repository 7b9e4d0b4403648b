package me.darth.darthchameleon;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The host console, the mod's start, run in a fresh JVM in a folder of its own: lines in, printed
 * lines out. Each send waits for what its lines print, so a test can answer what it reads.
 */
public final class ConsoleSession implements AutoCloseable {
    private static final String SYNC = "sync-";

    private final Process process;
    private final PrintWriter in;
    private final BufferedReader out;
    private int syncs;

    public ConsoleSession(Path dir) {
        try {
            process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"), "host.Console")
                    .directory(dir.toFile()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        in = new PrintWriter(process.getOutputStream(), false, StandardCharsets.UTF_8);
        out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
    }

    /** Sends the lines and returns every line they made the console print. */
    public List<String> send(String... lines) {
        // An unknown line is echoed by the console, which marks the end of this batch's output.
        String marker = SYNC + syncs++;
        for (String line : lines) {
            in.println(line);
        }
        in.println(marker);
        in.flush();
        List<String> printed = new ArrayList<>();
        try {
            for (String line = out.readLine(); line != null; line = out.readLine()) {
                if (line.endsWith(marker)) {
                    return printed;
                }
                printed.add(line);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("console ended early:\n" + String.join("\n", printed));
    }

    /** Runs the lines in a fresh console in {@code dir} and returns what they printed. */
    public static List<String> run(Path dir, String... lines) {
        try (ConsoleSession console = new ConsoleSession(dir)) {
            return console.send(lines);
        }
    }

    @Override
    public void close() {
        in.close();
        try {
            if (!process.waitFor(30, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new AssertionError("console did not end");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
