// Stand-in for Minecraft's ItemModelGenerator (class_4915): the mod adds no generated item models,
// so it holds nothing.
package net.minecraft;

public class class_4915 {
}
