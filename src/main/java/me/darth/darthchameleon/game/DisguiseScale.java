package me.darth.darthchameleon.game;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

/**
 * Shrinks an active hider through the scale attribute while they are disguised,
 * and restores the normal size afterwards.
 */
public final class DisguiseScale {
    /** Uniform shrink applied while disguised (1.0 = full-size). */
    public static final double SCALE = 0.4;
    private static final class_2960 MODIFIER_ID = class_2960.method_60655("darthchameleon", "disguise_scale");
    /**
     * Amount is SCALE - 1.0 = -0.6, the step from full size 1.0 down to 0.4.
     */
    private static final class_1322 MODIFIER =
            new class_1322(MODIFIER_ID, SCALE - 1.0, class_1322.class_1323.field_6328);

    private DisguiseScale() {
    }

    /** Apply the shrink modifier (idempotent). */
    public static void apply(class_3222 player) {
        class_1324 instance = player.method_5996(class_5134.field_47760);
        // Players without this attribute are left alone. Checking the id first keeps repeated
        // calls from stacking the modifier.
        if (instance != null && !instance.method_6196(MODIFIER_ID)) {
            instance.method_26835(MODIFIER);
        }
    }

    /** Remove the modifier (no-op if not present). */
    public static void clear(class_3222 player) {
        class_1324 instance = player.method_5996(class_5134.field_47760);
        if (instance != null) {
            // Removal goes by id, so it works whether or not apply ran.
            instance.method_6200(MODIFIER_ID);
        }
    }
}
