// Stand-in for Minecraft's SoundEvents (class_3417): the vanilla sounds the mod plays, registered
// like the game's own.
package net.minecraft;

/**
 * Holds only nine sound events, each registered under the minecraft namespace when the class
 * loads.
 */
public final class class_3417 {
    public static final class_3414 field_14664 = register("block.wooden_door.open");
    public static final class_3414 field_14541 = register("block.wooden_door.close");
    public static final class_3414 field_15051 = register("entity.cat.ambient");
    public static final class_3414 field_14982 = register("block.chest.open");
    public static final class_3414 field_15175 = register("entity.villager.ambient");
    public static final class_3414 field_14603 = register("entity.sheep.ambient");
    public static final class_3414 field_18265 = register("entity.fox.screech");
    public static final class_3414 field_15012 = register("entity.egg.throw");
    public static final class_3414 field_15095 = register("entity.slime.squish");

    private class_3417() {
    }

    private static class_3414 register(String path) {
        class_2960 id = class_2960.method_60655("minecraft", path);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}
