// Stand-in for Minecraft's PlayerEntityRenderState (class_10055): a player's render state with its skin layers.
package net.minecraft;

public class class_10055 extends class_10034 {
    public boolean field_53530 = true;
    public boolean field_53531 = true;
    public boolean field_53532 = true;
    public boolean field_53543 = true;
    public boolean field_53544 = true;
    public boolean field_53545 = true;
    public boolean field_53546 = true;
    public class_8685 skinTextures;
}
