// Stand-in for Minecraft's DustParticleEffect (class_2390): coloured dust of a size.
package net.minecraft;

public record class_2390(int color, float scale) implements class_2394 {
    @Override
    public String toString() {
        return String.format("minecraft:dust #%06x %s", color & 0xFFFFFF, scale);
    }
}
