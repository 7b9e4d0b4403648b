// Stand-in for Minecraft's AssetInfo (class_12079): where an asset such as a texture is found.
package net.minecraft;

public interface class_12079 {
    /** Stand-in for AssetInfo.TextureAssetInfo: a texture's id and its path. */
    record class_10726(class_2960 id, class_2960 texturePath) implements class_12079 {
    }
}
