// Stand-in for Minecraft's PlayerLikeEntity (class_11890): the living entity a player is.
package net.minecraft;

public abstract class class_11890 extends class_1309 {
    protected class_11890(class_1299<? extends class_11890> type, class_1937 world) {
        super(type, world);
    }
}
