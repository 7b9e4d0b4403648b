// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): a player's connection; each
// packet sent is printed as the player sees it.
package net.minecraft;

import host.Host;

public class class_3244 {
    public final class_3222 field_14140;

    class_3244(class_3222 player) {
        this.field_14140 = player;
    }

    public void method_14364(class_2596 packet) {
        Host.print(field_14140.label() + " " + packet);
    }
}
