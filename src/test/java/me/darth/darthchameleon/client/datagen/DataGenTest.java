/*
 * Runs the data generator into a temporary folder. It must write exactly the two language files,
 * and each must match the committed copy under src/main/generated byte for byte.
 */
package me.darth.darthchameleon.client.datagen;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import host.DataGen;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataGenTest {
    @TempDir
    Path dir;

    @Test
    void datagenWritesExactlyTheCommittedLanguageFiles() throws IOException {
        DataGen.run(dir);
        List<String> lang = List.of("assets/darthchameleon/lang/en_us.json", "assets/darthchameleon/lang/ru_ru.json");
        try (Stream<Path> files = Files.walk(dir)) {
            // Separators are normalised so Windows paths compare equal, and the list is sorted so
            // walk order does not matter.
            assertEquals(lang, files.filter(Files::isRegularFile).map(p -> dir.relativize(p).toString().replace('\\', '/')).sorted().toList());
        }
        for (String file : lang) {
            // Bytes are compared, not parsed JSON, so encoding, key order and line endings must
            // all match. The committed path resolves against the working folder.
            assertArrayEquals(Files.readAllBytes(Path.of("src/main/generated", file)), Files.readAllBytes(dir.resolve(file)), file);
        }
    }
}
