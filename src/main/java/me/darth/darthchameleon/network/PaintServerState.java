/*
 * Keeps one PaintCanvas per painter UUID in a static HashMap. A canvas is created on the first get
 * or resetPlayer and removed only by clear.
 */
package me.darth.darthchameleon.network;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.darth.darthchameleon.paint.PaintCanvas;

public final class PaintServerState {
    private static final Map<UUID, PaintCanvas> CANVASES = new HashMap<>();

    private PaintServerState() {
    }

    public static PaintCanvas get(UUID painter) {
        return CANVASES.computeIfAbsent(painter, id -> new PaintCanvas());
    }

    /** Whether a canvas exists for this painter, without creating one. */
    public static boolean has(UUID painter) {
        return CANVASES.containsKey(painter);
    }

    /**
     * A canvas is created first if none exists, so has(player) is true after this call.
     */
    public static void resetPlayer(UUID player) {
        CANVASES.computeIfAbsent(player, id -> new PaintCanvas()).reset();
    }

    public static void clear() {
        CANVASES.clear();
    }

    /**
     * Returns the live map rather than a copy, so changes made through it alter the stored
     * canvases.
     */
    public static Map<UUID, PaintCanvas> all() {
        return CANVASES;
    }
}
