// Stand-in for Minecraft's BipedEntityRenderState (class_10034): the state a biped model is posed from.
package net.minecraft;

public class class_10034 extends class_10042 {
}
