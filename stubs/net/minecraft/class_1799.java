// Stand-in for Minecraft's ItemStack (class_1799): an item, or nothing.
package net.minecraft;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);

    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 getItem() {
        return item;
    }

    public boolean method_31574(class_1792 item) {
        return this.item != null && this.item == item;
    }

    @Override
    public String toString() {
        return item == null ? "empty" : String.valueOf(class_7923.field_41178.getId(item));
    }
}
