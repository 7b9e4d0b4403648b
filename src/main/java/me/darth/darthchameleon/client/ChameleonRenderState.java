package me.darth.darthchameleon.client;

import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * State attached to the vanilla render state so renderers can see whether a player
 * is currently disguised, and that player's {@link Pose}.
 */
@Environment(EnvType.CLIENT)
public interface ChameleonRenderState {
    /**
     * Members carry the darthchameleon$ prefix so they cannot clash with other members on the
     * render state they are attached to.
     */
    boolean darthchameleon$isDisguised();

    void darthchameleon$setDisguised(boolean disguised);

    Pose darthchameleon$pose();

    void darthchameleon$setPose(Pose pose);
}
