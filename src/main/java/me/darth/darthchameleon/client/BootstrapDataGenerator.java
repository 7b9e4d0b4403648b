/*
 * Runs at data generation: one pack is created and three providers are added to it, one for models
 * and two for language files, so a single generation run writes all of their output together.
 */
package me.darth.darthchameleon.client;

import me.darth.darthchameleon.client.datagen.ModLanguageProvider;
import me.darth.darthchameleon.client.datagen.ModLanguageProviderRu;
import me.darth.darthchameleon.client.datagen.ModModelProvider;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

@Environment(EnvType.CLIENT)
public class BootstrapDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
        FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
        pack.addProvider(ModModelProvider::new);
        pack.addProvider(ModLanguageProvider::new);
        pack.addProvider(ModLanguageProviderRu::new);
    }
}
