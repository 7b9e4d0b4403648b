// Stand-in for Minecraft's Mouse (class_312): the cursor position in GUI pixels and the wheel.
package net.minecraft;

public class class_312 {
    private final class_310 client;
    public double x;
    public double y;

    public class_312(class_310 client) {
        this.client = client;
    }

    /** The wheel turned: the open screen gets it at the cursor. */
    public void method_1598(long window, double horizontal, double vertical) {
        if (client.field_1755 != null) {
            client.field_1755.method_25401(x, y, horizontal, vertical);
        }
    }
}
