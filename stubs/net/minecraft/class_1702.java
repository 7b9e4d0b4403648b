// Stand-in for Minecraft's HungerManager (class_1702): exhaustion that piles up.
package net.minecraft;

public class class_1702 {
    private float exhaustion;

    public void method_7583(float exhaustion) {
        this.exhaustion = Math.min(this.exhaustion + exhaustion, 40.0f);
    }
}
