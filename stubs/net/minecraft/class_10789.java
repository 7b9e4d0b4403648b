// Stand-in for Minecraft's UniformType (class_10789): the kind of a shader uniform.
package net.minecraft;

public enum class_10789 {
    field_60031
}
