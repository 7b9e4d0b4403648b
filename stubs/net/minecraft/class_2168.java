// Stand-in for Minecraft's ServerCommandSource (class_2168): the player running a command, their
// world and permission level; feedback and errors are printed for that player.
package net.minecraft;

import java.util.function.Supplier;

import host.Host;

public class class_2168 {
    private final class_3222 player;
    final int permissionLevel;

    public class_2168(class_3222 player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public class_3222 method_9207() {
        return player;
    }

    public class_3218 method_9225() {
        return player.method_51469();
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        Host.print(player.label() + " chat: " + feedback.get().getString());
    }

    public void method_9213(class_2561 message) {
        Host.print(player.label() + " error: " + message.getString());
    }
}
