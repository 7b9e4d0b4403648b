/*
 * Creates and registers the mod's one item, the paint gun, when the class is first loaded, so
 * callers only need to load the class, which init does.
 */
package me.darth.darthchameleon.item;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModItems {
    /**
     * The settings carry the same darthchameleon:paint_gun id that register uses, and
     * method_7889(1) is given a limit of one.
     */
    public static final class_1792 PAINT_GUN = register(
            "paint_gun",
            new PaintGunItem(new class_1792.class_1793()
                    .method_63686(class_5321.method_29179(class_7924.field_41197,
                            class_2960.method_60655("darthchameleon", "paint_gun")))
                    .method_7889(1)));

    private ModItems() {
    }

    private static class_1792 register(String path, class_1792 item) {
        // Returns the item it was given, so the field holds the same instance the registry holds.
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("darthchameleon", path), item);
    }

    public static void init() {
        // Touching this class registers the items above.
    }
}
