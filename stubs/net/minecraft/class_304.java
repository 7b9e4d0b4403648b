// Stand-in for Minecraft's KeyBinding (class_304): a named key that counts its presses until they are taken.
package net.minecraft;

public class class_304 {
    private final int code;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    public int code() {
        return code;
    }

    public void press() {
        timesPressed++;
    }

    /** Takes one press, if any is left. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1417(class_11908 input) {
        return input.key() == code;
    }

    /** Stand-in for KeyBinding.Category: the group a binding is listed under. */
    public record class_11900(class_2960 id) {
        public static final class_11900 field_62556 = new class_11900(class_2960.method_60655("minecraft", "misc"));
    }
}
