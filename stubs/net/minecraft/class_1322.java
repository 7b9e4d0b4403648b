// Stand-in for Minecraft's EntityAttributeModifier (class_1322): an id, an amount and how it applies.
package net.minecraft;

public record class_1322(class_2960 id, double value, class_1323 operation) {
    /** EntityAttributeModifier.Operation. */
    public enum class_1323 {
        field_6328("add_value"),
        field_6331("add_multiplied_total");

        final String name;

        class_1323(String name) {
            this.name = name;
        }
    }
}
