// Stand-in for Minecraft's PlayerInventory (class_1661): 36 slots and the selected hotbar slot.
package net.minecraft;

import java.util.Arrays;

import host.Host;

public class class_1661 {
    private final class_1657 owner;
    private final class_1799[] stacks = new class_1799[36];
    private int selected;

    class_1661(class_1657 owner) {
        this.owner = owner;
        Arrays.fill(stacks, class_1799.field_8037);
    }

    /**
     * Always 36, while Minecraft's player inventory also counts armor and off hand, giving 41.
     */
    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
        Host.print(owner.label() + " slot " + slot + ": " + stack);
    }

    public int method_67532() {
        return selected;
    }

    public void method_61496(int slot) {
        selected = slot;
    }
}
