// Stand-in for Minecraft's OrderedRenderCommandQueue (class_11659): where renderers queue their draws.
package net.minecraft;

public interface class_11659 {
}
