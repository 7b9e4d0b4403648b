// Stand-in for Minecraft's ClientPlayerEntity (class_746): the local player, a copy of its entity on the
// server (same name and uuid) kept in step as the game's packets would: position, body and head yaw, scale,
// held items and cooldowns come from the server; a turn made on the client goes to the server.
package net.minecraft;

public class class_746 extends class_742 {
    private final class_3222 server;
    private float syncedYaw;
    private float syncedPitch;

    public class_746(class_638 world, class_3222 server) {
        super(world, server.method_5477().getString());
        this.server = server;
        method_36456(syncedYaw = server.method_36454());
        method_36457(syncedPitch = server.method_36455());
        sync();
    }

    /** Brings this copy in step with the server's player. */
    public void sync() {
        if (method_36454() != syncedYaw || method_36455() != syncedPitch) {
            server.method_36456(method_36454());
            server.method_36457(method_36455());
        }
        method_36456(syncedYaw = server.method_36454());
        method_36457(syncedPitch = server.method_36455());
        setPosition(server.method_23317(), server.method_23318(), server.method_23321());
        field_6014 = server.field_6014;
        field_6036 = server.field_6036;
        field_5969 = server.field_5969;
        field_6220 = server.field_6220;
        field_6283 = server.field_6283;
        field_6241 = server.field_6241;
    }

    @Override
    public float method_55693() {
        return server.method_55693();
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return server.method_5998(hand);
    }

    @Override
    public class_1796 method_7357() {
        return server.method_7357();
    }
}
