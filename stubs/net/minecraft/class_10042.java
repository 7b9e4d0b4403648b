// Stand-in for Minecraft's LivingEntityRenderState (class_10042): body yaw, head yaw, pitch, scale, pose.
package net.minecraft;

public class class_10042 extends class_10017 {
    public float field_53446;
    public float field_53447;
    public float field_53448;
    public float field_53453 = 1f;
    public class_4050 field_53465 = class_4050.field_18076;
}
