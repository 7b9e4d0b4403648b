// Stand-in for Minecraft's ItemCooldownManager (class_1796): per-item cooldowns counted in the
// owner's ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import host.Host;

public class class_1796 {
    private final class_1657 owner;
    private final Map<class_1792, int[]> entries = new HashMap<>();
    private int tick;

    class_1796(class_1657 owner) {
        this.owner = owner;
    }

    public boolean method_7904(class_1799 stack) {
        return method_7905(stack, 0.0f) > 0.0f;
    }

    /** The part of the cooldown still to run, 1 at its start and 0 when over. */
    public float method_7905(class_1799 stack, float tickDelta) {
        int[] entry = entries.get(stack.getItem());
        if (entry == null) {
            return 0.0f;
        }
        float left = entry[1] - (tick + tickDelta);
        return Math.clamp(left / (entry[1] - entry[0]), 0.0f, 1.0f);
    }

    public void method_62835(class_1799 stack, int duration) {
        entries.put(stack.getItem(), new int[] {tick, tick + duration});
        Host.print(owner.label() + " cooldown: " + stack + " " + duration);
    }

    void update() {
        tick++;
        entries.values().removeIf(entry -> entry[1] <= tick);
    }
}
