// Stand-in for Fabric API's FabricLanguageProvider: collects a language's translations and writes
// them to assets/<mod id>/lang/<code>.json (en_us by default), in the order added; a key added
// twice fails.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import host.Host;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_2405;
import net.minecraft.class_7225;

public abstract class FabricLanguageProvider implements class_2405 {
    private final FabricDataOutput output;
    private final String languageCode;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        this(output, "en_us", registryLookup);
    }

    protected FabricLanguageProvider(FabricDataOutput output, String languageCode, CompletableFuture<class_7225.class_7874> registryLookup) {
        this.output = output;
        this.languageCode = languageCode;
        this.registryLookup = registryLookup;
    }

    public abstract void generateTranslations(class_7225.class_7874 registryLookup, TranslationBuilder translationBuilder);

    @Override
    public void run() throws IOException {
        // Keys keep insertion order in this stub, whereas Fabric API sorts them before writing.
        JsonObject translations = new JsonObject();
        generateTranslations(registryLookup.join(), (key, value) -> {
            if (translations.has(key)) {
                throw new IllegalStateException("Duplicate translation key: " + key);
            }
            translations.addProperty(key, value);
        });
        String name = "assets/" + output.getModId() + "/lang/" + languageCode + ".json";
        Path file = output.getPath().resolve(name);
        Files.createDirectories(file.getParent());
        String json = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(translations);
        Files.writeString(file, json + "\n", StandardCharsets.UTF_8);
        Host.print("datagen: wrote " + name + " (" + translations.size() + " keys)");
    }

    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String key, String value);

        /** An item's name, under its translation key (item.<namespace>.<path>). */
        default void add(class_1792 item, String value) {
            add(item.method_7876(), value);
        }
    }
}
