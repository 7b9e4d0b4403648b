// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a connected player with a game mode
// and a network handler; teleports and game mode changes are printed.
package net.minecraft;

import java.util.Set;

import host.Console;
import host.Host;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244(this);
    private class_1934 gameMode = class_1934.field_9215;

    public class_3222(class_3218 world, String name) {
        super(world, name);
    }

    public class_3218 method_51469() {
        return (class_3218) method_73183();
    }

    public boolean method_7336(class_1934 mode) {
        if (mode == gameMode) {
            return false;
        }
        gameMode = mode;
        Host.print(label() + " gamemode: " + mode);
        return true;
    }

    @Override
    public boolean isSpectator() {
        return gameMode == class_1934.field_9219;
    }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch,
                                boolean resetCamera) {
        resetPosition(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        field_6283 = yaw;
        field_6241 = yaw;
        Host.print(label() + " teleport: " + Console.pos(x, y, z) + " yaw " + yaw + " pitch " + pitch);
        return true;
    }
}
