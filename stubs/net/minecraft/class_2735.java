// Stand-in for Minecraft's UpdateSelectedSlotS2CPacket (class_2735).
package net.minecraft;

public record class_2735(int slot) implements class_2596 {
    @Override
    public String toString() {
        return "selected slot: " + slot;
    }
}
