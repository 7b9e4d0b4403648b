// Part of the stand-in host console (not Minecraft's code): `datagen DIR` runs the "fabric-datagen"
// entrypoints of fabric.mod.json through a FabricDataGenerator writing under DIR.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Reads fabric.mod.json from the classpath, names one generator by the mod id, hands it to each
 * fabric-datagen entrypoint in listed order, then runs it once after all of them.
 */
public final class DataGen {
    private DataGen() {
    }

    public static void run(Path dir) {
        try (InputStream in = DataGen.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("fabric.mod.json is not on the classpath");
            }
            JsonObject mod;
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            FabricDataGenerator generator = new FabricDataGenerator(dir, mod.get("id").getAsString());
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            if (entrypoints != null && entrypoints.has("fabric-datagen")) {
                for (JsonElement name : entrypoints.getAsJsonArray("fabric-datagen")) {
                    DataGeneratorEntrypoint entrypoint = (DataGeneratorEntrypoint) Class.forName(name.getAsString())
                            .getDeclaredConstructor().newInstance();
                    entrypoint.onInitializeDataGenerator(generator);
                }
            }
            generator.run();
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Data generation failed: " + e, e);
        }
    }
}
