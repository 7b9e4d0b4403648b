// Stand-in for Minecraft's ThrownItemEntity (class_3857), with the ProjectileEntity part it builds
// on: thrown from its owner's eyes, it flies straight, moving by its velocity each tick, and the
// first entity it meets (never its owner or a spectator) is hit through onCollision and onEntityHit.
package net.minecraft;

public abstract class class_3857 extends class_1297 {
    private static final float HIT_MARGIN = 0.3f;

    private class_1297 owner;

    protected class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    protected class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, world);
        this.owner = owner;
        resetPosition(owner.method_23317(), owner.getEyeY(), owner.method_23321());
    }

    protected abstract class_1792 method_16942();

    /** Aims along pitch and yaw (yaw 0 faces +Z, yaw 90 faces -X) at {@code speed}, without spread. */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        float rad = (float) (Math.PI / 180.0);
        double x = -class_3532.method_15374(yaw * rad) * class_3532.method_15362(pitch * rad);
        double y = -class_3532.method_15374((pitch + roll) * rad);
        double z = class_3532.method_15362(yaw * rad) * class_3532.method_15362(pitch * rad);
        setVelocity(new class_243(x, y, z).method_1029().method_1021(speed));
        method_36456(yaw);
        method_36457(pitch);
    }

    protected boolean method_26958(class_1297 entity) {
        return entity != owner && !entity.isSpectator() && !(entity instanceof class_3857);
    }

    protected void method_7454(class_3966 hit) {
    }

    protected void method_7488(class_239 hit) {
        if (hit instanceof class_3966 entityHit) {
            method_7454(entityHit);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 start = method_73189();
        class_243 end = start.method_1019(method_18798());
        class_3966 hit = class_1675.method_37226(method_73183(), this, start, end,
                method_5829().method_18804(method_18798()).method_1014(1.0), this::method_26958, HIT_MARGIN);
        class_243 next = hit != null ? hit.method_17784() : end;
        setPosition(next.field_1352, next.field_1351, next.field_1350);
        if (hit != null) {
            method_7488(hit);
        }
    }
}
