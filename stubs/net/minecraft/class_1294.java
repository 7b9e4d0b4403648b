// Stand-in for Minecraft's StatusEffects (class_1294).
package net.minecraft;

public final class class_1294 {
    /**
     * Unlike Minecraft's registered glowing effect, this wraps an empty effect object.
     */
    public static final class_6880<class_1291> field_5912 =
            new class_6880<>(class_2960.method_60655("minecraft", "glowing"), new class_1291());

    private class_1294() {
    }
}
