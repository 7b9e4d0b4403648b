/*
 * Adds disguise and pose fields to the player render state and exposes them through
 * ChameleonRenderState, so renderer mixins can test a state with instanceof and read them. The
 * setters only store values; nothing in this class fills them in.
 */
package me.darth.darthchameleon.mixin.client;

import me.darth.darthchameleon.client.ChameleonRenderState;
import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Environment(EnvType.CLIENT)
@Mixin(class_10055.class)
public class PlayerEntityRenderStateMixin implements ChameleonRenderState {
    @Unique
    private boolean darthchameleon$disguised;
    /**
     * Defaults to NORMAL rather than null, so a state whose pose was never set still returns a
     * pose.
     */
    @Unique
    private Pose darthchameleon$pose = Pose.NORMAL;

    @Override
    public boolean darthchameleon$isDisguised() {
        return darthchameleon$disguised;
    }

    @Override
    public void darthchameleon$setDisguised(boolean disguised) {
        this.darthchameleon$disguised = disguised;
    }

    @Override
    public Pose darthchameleon$pose() {
        return darthchameleon$pose;
    }

    @Override
    public void darthchameleon$setPose(Pose pose) {
        this.darthchameleon$pose = pose;
    }
}
