// Stand-in for Minecraft's BlockState (class_2680): a block, whose sides are full when it is solid.
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;
    private final boolean solid;

    class_2680(class_2248 block, boolean solid) {
        this.block = block;
        this.solid = solid;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
        return solid;
    }
}
