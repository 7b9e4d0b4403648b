/*
 * Creates the paint projectile entity type and registers it in a static initializer, so
 * registration happens the first time this class loads; init() has an empty body and only exists
 * to trigger that load.
 */
package me.darth.darthchameleon.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Entity types registered by the mod.
 */
public final class ModEntities {
    /**
     * The builder's key and the register call both use the id paint_projectile, so keep them the
     * same when renaming.
     */
    public static final class_1299<PaintProjectileEntity> PAINT_PROJECTILE = register(
            "paint_projectile",
            class_1299.class_1300.<PaintProjectileEntity>method_5903(PaintProjectileEntity::new, class_1311.field_17715)
                    .method_17687(0.25F, 0.25F)
                    .method_27299(4)
                    .method_5905(class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("darthchameleon", "paint_projectile")))
    );

    private ModEntities() {
    }

    private static class_1299<PaintProjectileEntity> register(String id, class_1299<PaintProjectileEntity> type) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("darthchameleon", id), type);
    }

    public static void init() {
    }
}
