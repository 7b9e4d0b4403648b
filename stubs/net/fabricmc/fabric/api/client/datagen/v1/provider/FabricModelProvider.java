// Stand-in for Fabric API's FabricModelProvider: hands the provider a block state and an item model
// generator; the mod adds nothing to either, so nothing is written.
package net.fabricmc.fabric.api.client.datagen.v1.provider;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_4910;
import net.minecraft.class_4915;

public abstract class FabricModelProvider implements class_2405 {
    public FabricModelProvider(FabricDataOutput output) {
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void run() {
        generateBlockStateModels(new class_4910());
        generateItemModels(new class_4915());
    }
}
