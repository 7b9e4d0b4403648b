// Stand-in for Fabric API's ServerPlayNetworking: receivers for client payloads, and sending
// payloads to a player (printed, then handed to the host's client).
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import host.ClientHost;
import host.Console;
import host.Host;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private static final Map<class_8710.class_9154<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id,
                                                                       PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id, handler) == null;
    }

    /** Whether the server listens for {@code id} (what a client's canSend asks). */
    public static boolean hasReceiver(class_8710.class_9154<?> id) {
        return RECEIVERS.containsKey(id);
    }

    public static void send(class_3222 player, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.roundTrip(PayloadTypeRegistry.playS2C(), payload);
        Host.print(player.label() + " payload " + received.method_56479() + ": " + Console.describe(received));
        ClientHost.receive(player, received);
    }

    /** A payload from {@code sender}'s client: through its codec, then to its receiver, if any. */
    @SuppressWarnings("unchecked")
    public static void receive(class_3222 sender, class_8710 payload) {
        class_8710 received = PayloadTypeRegistry.roundTrip(PayloadTypeRegistry.playC2S(), payload);
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(received.method_56479());
        if (handler != null) {
            handler.receive(received, () -> sender);
        }
    }

    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_3222 player();
    }
}
