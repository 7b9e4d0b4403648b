// Stand-in for Minecraft's PlayerSkinType (class_7920): the wide or slim arm model of a skin.
package net.minecraft;

public enum class_7920 {
    field_41123
}
