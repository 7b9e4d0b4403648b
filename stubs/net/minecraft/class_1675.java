// Stand-in for Minecraft's ProjectileUtil (class_1675): the entity a moving projectile meets first.
package net.minecraft;

import java.util.Optional;
import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {
    }

    /**
     * Of the entities in {@code box} that pass {@code predicate}, the one whose box grown by
     * {@code margin} the segment from {@code start} to {@code end} meets nearest to {@code start}.
     */
    public static class_3966 method_37226(class_1937 world, class_1297 projectile, class_243 start, class_243 end,
                                          class_238 box, Predicate<class_1297> predicate, float margin) {
        class_3966 best = null;
        double bestDistance = Double.MAX_VALUE;
        for (class_1297 entity : world.getOtherEntities(projectile, box, predicate)) {
            class_238 grown = entity.method_5829().method_1014(margin);
            Optional<class_243> hit = grown.contains(start) ? Optional.of(start) : grown.raycast(start, end);
            if (hit.isPresent()) {
                double d = hit.get().method_1019(start.method_1021(-1.0)).method_1027();
                if (d < bestDistance) {
                    best = new class_3966(entity, hit.get());
                    bestDistance = d;
                }
            }
        }
        return best;
    }
}
