// Stand-in for Minecraft's Item (class_1792): an item whose settings carry its registry key.
package net.minecraft;

public class class_1792 {
    private final class_5321<class_1792> key;

    public class_1792(class_1793 settings) {
        this.key = settings.key;
    }

    /** "item.<namespace>.<path>", from the registry key. */
    public String method_7876() {
        return "item." + key.value().namespace() + "." + key.value().path();
    }

    /** Item.Settings. */
    public static class class_1793 {
        private class_5321<class_1792> key;

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.key = key;
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            return this;
        }
    }
}
