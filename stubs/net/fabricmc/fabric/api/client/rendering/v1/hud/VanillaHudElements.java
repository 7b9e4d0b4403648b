// Stand-in for Fabric API's VanillaHudElements: the ids of the game's own HUD elements.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.class_2960;

/**
 * Only seven ids here; Fabric API also defines others, such as chat.
 */
public final class VanillaHudElements {
    public static final class_2960 HOTBAR = vanilla("hotbar");
    public static final class_2960 ARMOR_BAR = vanilla("armor_bar");
    public static final class_2960 HEALTH_BAR = vanilla("health_bar");
    public static final class_2960 FOOD_BAR = vanilla("food_bar");
    public static final class_2960 AIR_BAR = vanilla("air_bar");
    public static final class_2960 INFO_BAR = vanilla("info_bar");
    public static final class_2960 EXPERIENCE_LEVEL = vanilla("experience_level");

    private VanillaHudElements() {
    }

    private static class_2960 vanilla(String path) {
        return class_2960.method_60655("minecraft", path);
    }
}
