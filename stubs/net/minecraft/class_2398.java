// Stand-in for Minecraft's ParticleTypes (class_2398).
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11248 = new class_2400(class_2960.method_60655("minecraft", "firework"));
    public static final class_2400 field_29644 = new class_2400(class_2960.method_60655("minecraft", "electric_spark"));

    private class_2398() {
    }
}
