// Stand-in for Minecraft's RegistryWrapper (class_7225), with its WrapperLookup (class_7874) that
// data providers receive; the mod's providers never read from it.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
