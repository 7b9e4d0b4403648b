// Stand-in for Minecraft's LivingEntityRenderer (class_922): adds body yaw, head yaw, pitch and scale.
package net.minecraft;

/**
 * Copies the entity's rotation and scale into the render state; unlike Minecraft's
 * LivingEntityRenderer, this stub fills only four state fields.
 */
public abstract class class_922<T extends class_1309, S extends class_10042> extends class_897<T, S> {
    protected class_922(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public void method_62604(T entity, S state, float tickDelta) {
        super.method_62604(entity, state, tickDelta);
        state.field_53446 = class_3532.method_17821(tickDelta, entity.field_6220, entity.field_6283);
        state.field_53447 = class_3532.method_15393(entity.method_36454() - state.field_53446);
        state.field_53448 = entity.method_36455();
        state.field_53453 = entity.method_55693();
    }

    public abstract class_2960 method_3885(S state);
}
