// Stand-in for Minecraft's EntityRenderDispatcher (class_898): the renderer for each entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_898 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();
    private final Map<class_1299<?>, class_897<?, ?>> renderers = new HashMap<>();
    private final class_1007 playerRenderer = new class_1007(new class_5617.class_5618());

    /** Where EntityRendererRegistry puts each entity type's renderer factory. */
    public static void registerFactory(class_1299<?> type, class_5617<?> factory) {
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<? super T, ?> method_3953(T entity) {
        if (entity instanceof class_11890) {
            return (class_897<? super T, ?>) (class_897<?, ?>) playerRenderer;
        }
        // Builds each type's renderer on first request and caches it, unlike the game, which
        // builds them when resources reload; a type with no registered factory throws a
        // NullPointerException here.
        return (class_897<? super T, ?>) renderers.computeIfAbsent(entity.getType(),
                type -> FACTORIES.get(type).create(new class_5617.class_5618()));
    }
}
