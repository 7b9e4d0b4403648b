// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with ticks left.
package net.minecraft;

public final class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient,
                      boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
    }

    class_6880<class_1291> type() {
        return type;
    }

    /** Counts one tick down; false once it has run out. */
    boolean tick() {
        return --duration > 0;
    }
}
