// Stand-in for Minecraft's Util (class_156): only memoize.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class class_156 {
    private class_156() {
    }

    /** A function that computes each argument's result once and returns the kept result afterwards. */
    public static <T, R> Function<T, R> method_34866(Function<T, R> function) {
        Map<T, R> cache = new HashMap<>();
        return key -> cache.computeIfAbsent(key, function);
    }
}
