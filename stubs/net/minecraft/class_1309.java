// Stand-in for Minecraft's LivingEntity (class_1309): body and head yaw, movement input, status
// effects that run down each tick, attributes (scale, movement speed) and the held stack.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.Host;

public abstract class class_1309 extends class_1297 {
    public float field_6220;
    public float field_6283;
    public float field_6241;
    public float field_6212;
    public float field_6250;
    protected boolean field_6282;
    private final List<class_1293> effects = new ArrayList<>();
    private final Map<class_6880<class_1320>, class_1324> attributes = new LinkedHashMap<>();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        // Only scale and movement speed exist, so any other attribute gives null, whereas
        // Minecraft's living entities carry many more.
        for (class_6880<class_1320> attribute : List.of(class_5134.field_47760, class_5134.field_23719)) {
            attributes.put(attribute, new class_1324(this, attribute));
        }
    }

    public class_1324 method_5996(class_6880<class_1320> attribute) {
        return attributes.get(attribute);
    }

    public float method_55693() {
        return (float) method_5996(class_5134.field_47760).getValue();
    }

    @Override
    float sizeScale() {
        return method_55693();
    }

    public float method_73188() {
        return field_6283;
    }

    public abstract class_1799 method_5998(class_1268 hand);

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public boolean method_6092(class_1293 effect) {
        effects.removeIf(e -> e.type().equals(effect.type()));
        effects.add(effect);
        Host.print(label() + " effect: " + effect.type().id());
        return true;
    }

    public boolean method_6016(class_6880<class_1291> type) {
        boolean removed = effects.removeIf(e -> e.type().equals(type));
        if (removed) {
            Host.print(label() + " effect removed: " + type.id());
        }
        return removed;
    }

    /** How the entity is named in printed lines. */
    public String label() {
        return String.valueOf(class_7923.field_41177.getId(getType())) + " #" + getId();
    }

    /** The body turns to {@code bodyRotation}; the head keeps the look direction. */
    protected void method_6031(float bodyRotation) {
        field_6283 = bodyRotation;
        field_6241 = method_36454();
    }

    public void method_6043() {
        // Always 0.42 upward here, while Minecraft uses the jump strength attribute and block jump
        // factor and adds a sprint boost.
        setVelocity(new class_243(method_18798().field_1352, 0.42, method_18798().field_1350));
    }

    /** No block here is a ladder or vine. */
    public boolean method_6101() {
        return false;
    }

    public class_243 method_18801(class_243 motion) {
        // Always clamps here, while Minecraft clamps only while climbing and can hold a player on
        // a ladder still.
        return new class_243(class_3532.method_15363((float) motion.field_1352, -0.15f, 0.15f),
                Math.max(motion.field_1351, -0.15), class_3532.method_15363((float) motion.field_1350, -0.15f, 0.15f));
    }

    @Override
    public void method_5773() {
        field_6220 = field_6283;
        super.method_5773();
        method_6031(method_36454());
        for (class_1293 effect : List.copyOf(effects)) {
            if (!effect.tick()) {
                method_6016(effect.type());
            }
        }
    }
}
