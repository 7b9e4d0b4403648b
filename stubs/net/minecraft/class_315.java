// Stand-in for Minecraft's GameOptions (class_315): the camera perspective and the field of view.
package net.minecraft;

import host.Host;

public class class_315 {
    public int fov = 70;
    private class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() {
        return perspective;
    }

    public void method_31043(class_5498 perspective) {
        this.perspective = perspective;
        class_746 player = class_310.method_1551().field_1724;
        Host.print((player == null ? "" : player.method_5477().getString() + " ") + "perspective: " + perspective.id);
    }
}
