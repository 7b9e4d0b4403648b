// Stand-in for Minecraft's TextureManager (class_1060): the textures kept by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import host.Host;

public class class_1060 {
    private final Map<class_2960, class_1044> textures = new LinkedHashMap<>();

    public void method_4616(class_2960 id, class_1044 texture) {
        // Unlike Minecraft, a replaced texture is not closed.
        textures.put(id, texture);
        Host.print("texture " + id + ": registered");
    }

    public void method_4615(class_2960 id) {
        if (textures.remove(id) != null) {
            Host.print("texture " + id + ": destroyed");
        }
    }
}
