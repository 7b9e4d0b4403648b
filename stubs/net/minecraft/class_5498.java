// Stand-in for Minecraft's Perspective (class_5498): first person or third person back.
package net.minecraft;

public enum class_5498 {
    field_26664("first_person"), field_26665("third_person_back");

    public final String id;

    class_5498(String id) {
        this.id = id;
    }

    public boolean method_31034() {
        return this == field_26664;
    }
}
