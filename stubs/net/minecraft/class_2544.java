// Stand-in for Minecraft's WallBlock (class_2544).
package net.minecraft;

public class class_2544 extends class_2248 {
    public class_2544() {
        super(true);
    }
}
