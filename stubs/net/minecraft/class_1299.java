// Stand-in for Minecraft's EntityType (class_1299): an entity kind and its box size.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    final float width;
    final float height;

    private class_1299(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Creates an entity of a type (EntityType.EntityFactory). */
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** EntityType.Builder. */
    public static final class class_1300<T extends class_1297> {
        private float width = 0.6f;
        private float height = 1.8f;

        private class_1300() {
        }

        /**
         * The factory and spawn group are ignored, so the built type keeps only its size.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>();
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Tracking range ignored.
         */
        public class_1300<T> method_27299(int maxTrackingRange) {
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(width, height);
        }
    }
}
