// Stand-in for Minecraft's AbstractClientPlayerEntity (class_742): a player as the client sees it, with a skin.
package net.minecraft;

public abstract class class_742 extends class_1657 {
    private static final class_12079.class_10726 DEFAULT_SKIN = new class_12079.class_10726(
            class_2960.method_60655("minecraft", "entity/player/wide/steve"),
            class_2960.method_60655("minecraft", "textures/entity/player/wide/steve.png"));

    protected class_742(class_638 world, String name) {
        super(world, name);
    }

    public class_8685 method_52814() {
        return class_8685.method_74884(DEFAULT_SKIN, null, null, class_7920.field_41123);
    }
}
