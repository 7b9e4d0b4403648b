// Stand-in for Minecraft's EntityRenderer (class_897): fills a render state from an entity.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) {
    }

    public abstract S createRenderState();

    /** Copies what is drawn from the entity: here its box size. */
    public void method_62604(T entity, S state, float tickDelta) {
        class_238 box = entity.method_5829();
        state.field_53329 = (float) (box.field_1320 - box.field_1323);
        state.field_53330 = (float) (box.field_1325 - box.field_1322);
    }

    public final S method_62425(T entity, float tickDelta) {
        S state = createRenderState();
        method_62604(entity, state, tickDelta);
        return state;
    }
}
