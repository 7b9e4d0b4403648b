// Stand-in for Minecraft's EntityAttributeInstance (class_1324): an attribute's modifiers on one
// entity and the value they give.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import host.Console;
import host.Host;

public final class class_1324 {
    private final class_1309 owner;
    private final class_6880<class_1320> attribute;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    class_1324(class_1309 owner, class_6880<class_1320> attribute) {
        this.owner = owner;
        this.attribute = attribute;
    }

    public boolean method_6196(class_2960 id) {
        return modifiers.containsKey(id);
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        Host.print(owner.label() + " attribute: " + attribute.id() + " + " + modifier.id() + " "
                + Console.num(modifier.value()) + " " + modifier.operation().name + " = " + Console.num(getValue()));
    }

    public boolean method_6200(class_2960 id) {
        if (modifiers.remove(id) == null) {
            return false;
        }
        Host.print(owner.label() + " attribute: " + attribute.id() + " - " + id + " = " + Console.num(getValue()));
        return true;
    }

    /** The default value plus every add_value, times (1 + each add_multiplied_total). */
    public double getValue() {
        // Unlike Minecraft, the base is always the default, there is no add_multiplied_base step,
        // and the result is never clamped to the attribute's range.
        double value = attribute.value().defaultValue();
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6328) {
                value += m.value();
            }
        }
        for (class_1322 m : modifiers.values()) {
            if (m.operation() == class_1322.class_1323.field_6331) {
                value *= 1.0 + m.value();
            }
        }
        return value;
    }
}
