// Stand-in for Minecraft's PlayerEntity (class_1657): a named player (offline uuid from the name),
// eye height 1.62 in a 0.6 x 1.8 box, an inventory, item cooldowns and chat.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import host.Host;

public abstract class class_1657 extends class_11890 {
    private static final class_1299<class_1657> TYPE =
            class_1299.class_1300.<class_1657>method_5903(null, class_1311.field_17715).method_17687(0.6f, 1.8f).method_5905(null);

    private final String name;
    private final class_1661 inventory = new class_1661(this);
    private final class_1796 cooldowns = new class_1796(this);

    protected class_1657(class_1937 world, String name) {
        super(TYPE, world);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    @Override
    public String label() {
        return name;
    }

    @Override
    double eyeHeight() {
        return 1.62;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        // The hand is ignored, so the off hand also gives the selected hotbar stack, unlike
        // Minecraft, which keeps a separate off-hand stack.
        return inventory.method_5438(inventory.method_67532());
    }

    public void method_7353(class_2561 message, boolean overlay) {
        Host.print(name + (overlay ? " actionbar: " : " chat: ") + message.getString());
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.update();
    }

    @Override
    public String toString() {
        return name;
    }
}
