// Stand-in for Minecraft's EntityRendererFactory (class_5617): makes an entity type's renderer.
package net.minecraft;

public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 context);

    /** Stand-in for EntityRendererFactory.Context: what renderers are made with. */
    class class_5618 {
    }
}
