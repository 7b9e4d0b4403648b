// Stand-in for Minecraft's ClientWorld (class_638): the client's copy of the world it is connected to,
// whose time follows the server world's.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_1937 server;

    public class_638(class_1937 server) {
        super(server.method_27983(), 0L);
        this.server = server;
    }

    @Override
    public long method_75260() {
        return server.method_75260();
    }
}
