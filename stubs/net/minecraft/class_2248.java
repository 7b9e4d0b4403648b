// Stand-in for Minecraft's Block (class_2248): a kind of block, solid or not.
package net.minecraft;

public class class_2248 {
    private final class_2680 defaultState;

    public class_2248(boolean solid) {
        this.defaultState = new class_2680(this, solid);
    }

    public class_2680 getDefaultState() {
        return defaultState;
    }
}
