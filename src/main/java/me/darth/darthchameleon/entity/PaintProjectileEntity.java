package me.darth.darthchameleon.entity;

import me.darth.darthchameleon.game.GameManager;
import me.darth.darthchameleon.item.ModItems;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3966;

/**
 * Thrown paint shot. Routes player hits through {@link GameManager}: a hit on an
 * active hider eliminates them, and every impact shows a splatter effect and
 * removes the projectile.
 */
public class PaintProjectileEntity extends class_3857 {
    /** Colours of the splatter particles shown on impact. */
    private static final int[] SPLATTER_COLORS = {
            0x33CC33, 0xFF4D4D, 0x4D79FF, 0xFFD11A, 0xB84DFF, 0x1AE5E5
    };
    /** Extra margin around an active hider's box when checking for a hit. */
    private static final float HIDER_HIT_MARGIN = 0.45f;

    public PaintProjectileEntity(class_1299<? extends PaintProjectileEntity> type, class_1937 world) {
        super(type, world);
    }

    public PaintProjectileEntity(class_1937 world, class_1309 owner, class_1799 stack) {
        super(ModEntities.PAINT_PROJECTILE, owner, world, stack);
    }

    @Override
    protected class_1792 method_16942() {
        return ModItems.PAINT_GUN;
    }

    @Override
    public void method_5773() {
        // Check for an active hider before the regular tick runs, using the wider hit margin.
        if (method_73183() instanceof class_3218 serverWorld) {
            // Only active hiders can match here, so the wider margin never applies to seekers,
            // spectators or other entities.
            class_3966 hiderHit = findHiderHit(serverWorld);
            if (hiderHit != null) {
                method_7488(hiderHit);
                // Returning skips the regular tick for this step. The hit goes through method_7488
                // like any other impact, so the splatter, sound and removal still happen.
                return;
            }
        }
        // With no widened hider hit, or off the server world, the projectile moves and collides as
        // usual.
        super.method_5773();
    }

    private class_3966 findHiderHit(class_3218 serverWorld) {
        class_243 start = method_73189();
        class_243 end = start.method_1019(method_18798());
        // Bounding box swept along this tick's movement.
        class_238 ray = method_5829().method_18804(method_18798()).method_1014(1.0);
        // Returns null when no candidate is on this tick's path. The filter also requires
        // method_26958 to accept the player.
        return class_1675.method_37226(serverWorld, this, start, end, ray,
                entity -> entity instanceof class_3222 player
                        && method_26958(player)
                        && GameManager.getInstance().isActiveHider(serverWorld, player.method_5667()),
                HIDER_HIT_MARGIN);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // Sparks appear only when handlePaintHit reports an elimination. Other players, and hiders
        // already out, get no sparks.
        super.method_7454(entityHitResult);
        if (method_73183() instanceof class_3218 serverWorld
                && entityHitResult.method_17782() instanceof class_3222 target
                && GameManager.getInstance().handlePaintHit(serverWorld, target)) {
            spawnSparks(serverWorld, entityHitResult.method_17784());
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        // Effects and removal run only on the server world, so other sides never remove the
        // projectile here.
        if (method_73183() instanceof class_3218 serverWorld) {
            spawnSplatter(serverWorld, hitResult.method_17784());
            serverWorld.method_43128(null, method_23317(), method_23318(), method_23321(),
                    class_3417.field_15095, class_3419.field_15248, 0.8f, 1.2f);
            // The sound reads this entity's position, so removal has to come after it.
            method_31472();
        }
    }

    private static void spawnSplatter(class_3218 world, class_243 at) {
        // Each of the 6 colours emits 12 particles, so one impact spawns 72 splatter particles.
        for (int color : SPLATTER_COLORS) {
            world.method_65096(new class_2390(color, 1.0f),
                    at.field_1352, at.field_1351, at.field_1350, 12, 0.2, 0.2, 0.2, 0.12);
        }
    }

    /** Particle burst shown when a hit eliminates a hider. */
    private static void spawnSparks(class_3218 world, class_243 at) {
        world.method_65096(class_2398.field_11248, at.field_1352, at.field_1351, at.field_1350, 20, 0.05, 0.05, 0.05, 0.35);
        world.method_65096(class_2398.field_29644, at.field_1352, at.field_1351, at.field_1350, 12, 0.1, 0.1, 0.1, 0.2);
    }
}
