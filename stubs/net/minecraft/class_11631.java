// Stand-in for Minecraft's DebugHudEntries (class_11631): ids of the debug overlay's entries.
package net.minecraft;

public final class class_11631 {
    public static final class_2960 field_61581 = class_2960.method_60655("minecraft", "entity_hitboxes");

    private class_11631() {
    }
}
