// Stand-in for Minecraft's FlyingItemEntityRenderer (class_953): draws a thrown item entity as its item.
package net.minecraft;

public class class_953<T extends class_1297> extends class_897<T, class_10017> {
    public class_953(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_10017 createRenderState() {
        return new class_10017();
    }
}
