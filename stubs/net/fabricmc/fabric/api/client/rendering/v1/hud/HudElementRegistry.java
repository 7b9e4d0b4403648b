// Stand-in for Fabric API's HudElementRegistry: the HUD's elements in drawing order, starting with the
// game's own (each of which only names itself in the host), which mods may add to or replace.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import host.Host;
import net.minecraft.class_2960;

public final class HudElementRegistry {
    private static final Map<class_2960, HudElement> ELEMENTS = new LinkedHashMap<>();

    static {
        for (class_2960 id : List.of(VanillaHudElements.HOTBAR, VanillaHudElements.ARMOR_BAR,
                VanillaHudElements.HEALTH_BAR, VanillaHudElements.FOOD_BAR, VanillaHudElements.AIR_BAR,
                VanillaHudElements.INFO_BAR, VanillaHudElements.EXPERIENCE_LEVEL)) {
            ELEMENTS.put(id, (context, tickCounter) -> Host.print("frame: hud " + id));
        }
    }

    private HudElementRegistry() {
    }

    public static void addLast(class_2960 id, HudElement element) {
        if (ELEMENTS.putIfAbsent(id, element) != null) {
            throw new IllegalArgumentException("HUD element " + id + " already exists");
        }
    }

    public static void replaceElement(class_2960 id, Function<HudElement, HudElement> replacer) {
        HudElement original = ELEMENTS.get(id);
        if (original == null) {
            throw new IllegalArgumentException("No HUD element " + id);
        }
        ELEMENTS.put(id, replacer.apply(original));
    }

    /** The elements in drawing order. */
    public static List<HudElement> elements() {
        return new ArrayList<>(ELEMENTS.values());
    }
}
