// Stand-in for Minecraft's ModelPart (class_630): one posable part of a model, angles in radians.
package net.minecraft;

public class class_630 {
    public float field_3654;
    public float field_3674;
}
