// Stand-in for Minecraft's PlayerEntityRenderer (class_1007): renders players with their skin.
package net.minecraft;

public class class_1007 extends class_922<class_11890, class_10055> {
    public class_1007(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_10055 createRenderState() {
        return new class_10055();
    }

    @Override
    public void method_62604(class_11890 entity, class_10055 state, float tickDelta) {
        super.method_62604(entity, state, tickDelta);
        // Only the skin textures are copied here, while Minecraft's renderer also fills in the
        // rest of the state, such as which skin layers show.
        if (entity instanceof class_742 player) {
            state.skinTextures = player.method_52814();
        }
    }

    @Override
    public class_2960 method_3885(class_10055 state) {
        return state.skinTextures.body().texturePath();
    }
}
