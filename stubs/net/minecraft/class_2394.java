// Stand-in for Minecraft's ParticleEffect (class_2394): a particle, printed by its toString.
package net.minecraft;

public interface class_2394 {
}
