package me.darth.darthchameleon.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Client-local paint session state: current tool + colour and a queue of brush cells painted
 * locally, waiting to be drained.
 *
 * <p>Static — one editor session per client.
 */
@Environment(EnvType.CLIENT)
public final class PaintState {
    private PaintState() {
    }

    private static int currentColor = 0xFFFF0000;
    private static PaintTool tool = PaintTool.BRUSH;
    private static final List<Integer> queuedCoords = new ArrayList<>(); // flat list of [x, y] pairs

    public static int currentColor() {
        // Always reported opaque, whatever alpha was stored.
        return currentColor | 0xFF000000;
    }

    public static void setCurrentColor(int argb) {
        currentColor = argb | 0xFF000000;
    }

    public static PaintTool tool() {
        return tool;
    }

    public static void setTool(PaintTool value) {
        tool = value;
    }

    public static void queuePoint(int x, int y) {
        // Only ever adds pairs, so the list length stays even.
        queuedCoords.add(x);
        queuedCoords.add(y);
    }

    public static boolean hasQueued() {
        return !queuedCoords.isEmpty();
    }

    /** Returns and clears the queued cells as a flat {@code [x, y, x, y, ...]} list. */
    public static List<Integer> drainQueue() {
        // Returns a copy, so points queued later never appear in a list already handed out.
        List<Integer> copy = new ArrayList<>(queuedCoords);
        queuedCoords.clear();
        return copy;
    }
}
