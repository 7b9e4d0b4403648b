// Stand-in for Fabric API's ServerTickEvents: END_WORLD_TICK, after each world tick.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3218;

/**
 * Fabric API's other tick events are absent here.
 */
public final class ServerTickEvents {
    public static final Event<EndWorldTick> END_WORLD_TICK = Event.create(EndWorldTick.class, listeners -> world -> {
        for (EndWorldTick listener : listeners) {
            listener.onEndTick(world);
        }
    });

    private ServerTickEvents() {
    }

    public interface EndWorldTick {
        void onEndTick(class_3218 world);
    }
}
