// Stand-in for Minecraft's EntityAttributes (class_5134).
package net.minecraft;

/**
 * Holds only two of the game's attributes.
 */
public final class class_5134 {
    public static final class_6880<class_1320> field_47760 =
            new class_6880<>(class_2960.method_60655("minecraft", "scale"), new class_1320(1.0));
    public static final class_6880<class_1320> field_23719 =
            new class_6880<>(class_2960.method_60655("minecraft", "movement_speed"), new class_1320(0.1));

    private class_5134() {
    }
}
