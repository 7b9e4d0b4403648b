// Stand-in for Fabric API's ClientPlayNetworking: the client's payload receivers, and sending payloads to the
// server (to its receivers, with the local player as sender).
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import host.ClientHost;
import host.Console;
import host.Host;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id,
                                                                        PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    public static void send(class_8710 payload) {
        class_3222 player = ClientHost.serverPlayer();
        if (player == null) {
            throw new IllegalStateException("Cannot send packets when not in game");
        }
        Host.print(player.label() + " sends " + payload.method_56479() + ": " + Console.describe(payload));
        // Fabric API writes the payload to the connection; this stub calls the server's receivers
        // directly, within the same call.
        ServerPlayNetworking.receive(player, payload);
    }

    public static boolean canSend(class_8710.class_9154<?> id) {
        return ClientHost.serverPlayer() != null && ServerPlayNetworking.hasReceiver(id);
    }

    /** A payload arrived from the server: its receiver, if any, gets it. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> void receive(T payload) {
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479());
        if (handler != null) {
            handler.receive(payload, class_310::method_1551);
        }
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        /**
         * Fabric's Context also offers player and responseSender; this stub offers only client.
         */
        class_310 client();
    }
}
