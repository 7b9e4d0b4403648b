// Stand-in for Minecraft's FenceBlock (class_2354).
package net.minecraft;

public class class_2354 extends class_2248 {
    public class_2354() {
        super(true);
    }
}
