package me.darth.darthchameleon.item;

import me.darth.darthchameleon.arena.ChameleonArenaState;
import me.darth.darthchameleon.entity.PaintProjectileEntity;

import net.minecraft.class_1792;
import net.minecraft.class_1796;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** The paint gun. Firing it launches a paint projectile on a cooldown. */
public class PaintGunItem extends class_1792 {
    public PaintGunItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Fires one paint projectile if the player holds the gun in the main hand
     * and it is off cooldown. Runs on the server.
     */
    public static void fire(class_3222 player) {
        // Only the main hand counts; a gun held in the off hand never fires.
        class_1799 stack = player.method_6047();
        if (!stack.method_31574(ModItems.PAINT_GUN)) {
            return;
        }
        class_1796 cooldownManager = player.method_7357();
        // While the cooldown runs, nothing spawns and no sound plays.
        if (cooldownManager.method_7904(stack)) {
            return;
        }
        // The arena config is read per server world, so firing needs one.
        if (!(player.method_51469() instanceof class_3218 world)) {
            return;
        }
        int cooldown = ChameleonArenaState.get(world).data().config().paintGunCooldownTicks();
        PaintProjectileEntity projectile = new PaintProjectileEntity(world, player, new class_1799(ModItems.PAINT_GUN));
        // Aims along the player's pitch and yaw with no roll offset, at speed 1.5 and divergence
        // 1.0.
        projectile.method_24919(player, player.method_36455(), player.method_36454(), 0.0f, 1.5f, 1.0f);
        world.method_8649(projectile);
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15012, class_3419.field_15248, 0.6f, 1.4f);
        // The cooldown starts only after a shot has spawned, so none of the early returns costs a
        // cooldown.
        cooldownManager.method_62835(stack, cooldown);
    }
}
