// Stand-in for Minecraft's Blocks (class_2246).
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(false);
    public static final class_2248 field_10499 = new class_2248(true);

    private class_2246() {
    }
}
