package me.darth.darthchameleon.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public final class ModSounds {
    /**
     * Each id is registered in the sound-event registry and listed in the mod's sounds.json.
     */
    public static final class_6880<class_3414> HIDE_START = register("hide_start");
    public static final class_6880<class_3414> VICTORY = register("victory");
    public static final class_6880<class_3414> PLAYER_CAUGHT = register("player_caught");

    private ModSounds() {
    }

    private static class_6880<class_3414> register(String path) {
        class_2960 id = class_2960.method_60655("darthchameleon", path);
        return class_7923.field_41172.method_47983(
                class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id)));
    }

    public static void init() {
        // Touching this class registers the sounds above.
    }
}
