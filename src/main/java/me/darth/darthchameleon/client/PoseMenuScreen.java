package me.darth.darthchameleon.client;

import me.darth.darthchameleon.network.PoseServerState;
import me.darth.darthchameleon.network.SetPosePayload;
import me.darth.darthchameleon.pose.Pose;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Picker for the disguise's body pose, opened with J while disguised. A panel of
 * pose buttons is centred on screen; each shows its name with a live 3D preview
 * of the player in that pose beside it (see {@link PosePreviewRenderer}).
 * Clicking a row asks the server for that pose.
 *
 * <p>{@link #method_25421()} returns false, so the game doesn't pause in
 * singleplayer while the menu is open.</p>
 *
 * <p>The previews render the player's own entity (see
 * {@link DisguiseClientState}); the screen closes itself once the player is no
 * longer disguised.</p>
 */
@Environment(EnvType.CLIENT)
public class PoseMenuScreen extends class_437 {

    /** Vertical space for each row of the pose panel. */
    private static final int ROW_H = 22;

    /** Width of the pose panel. */
    private static final int PANEL_W = 110;

    /** Degrees of player rotation per unit of mouse drag. */
    private static final float SENS = .15F;
    /** Body yaw the previews are drawn with. */
    private static final float PREVIEW_YAW = 200f;
    private static final float PREVIEW_PITCH = 0f;

    public PoseMenuScreen() {
        super(class_2561.method_43471("darthchameleon.screen.poses.title"));
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // The open key also closes the menu. It returns before super, so super never handles that
        // key.
        if (PoseKeys.opensMenu(input)) {
            method_25419();
            return true;
        }
        return super.method_25404(input);
    }

    private int panelX() {
        // Centred horizontally. For example, a width of 320 gives (320 - 110) / 2 = 105.
        return (field_22789 - PANEL_W) / 2;
    }

    private int panelY() {
        // Centred on the stack of rows. For example, four poses at 22 px in a height of 240 give
        // (240 - 88) / 2 = 76.
        return (field_22790 - Pose.values().length * ROW_H) / 2;
    }

    private Pose selectedPose() {
        // Falls back to NORMAL when there is no client or player.
        return field_22787 != null && field_22787.field_1724 != null
                ? PoseServerState.get(field_22787.field_1724.method_5667()) : Pose.NORMAL;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22787 == null || field_22787.field_1724 == null
                || !DisguiseClientState.isDisguised(field_22787.field_1724.method_5667())) {
            // Close as soon as the player is no longer disguised.
            method_25419();
            return;
        }
        // Runs after the disguise check, so a screen that is closing draws nothing in this frame.
        super.method_25394(context, mouseX, mouseY, delta);

        Pose[] poses = Pose.values();
        int x = panelX();
        int y = panelY();
        // The background extends 4 px left and right, 6 px above and 4 px below the rows. Its
        // height is rows * 22 + 10.
        UiStyle.panel(context, x - 4, y - 6, PANEL_W + 8, poses.length * ROW_H + 10);

        for (int i = 0; i < poses.length; i++) {
            int ry = y + i * ROW_H;
            // Read from PoseServerState on every row, so the outline follows the server's state
            // and not the last click.
            boolean selected = poses[i] == selectedPose();
            UiStyle.button(context, x - 2, ry - 2, PANEL_W + 4, ROW_H - 2, selected);
            // The label starts at x + 26, to the right of the preview box that spans x - 2 to x +
            // 22.
            context.method_27535(field_22793, class_2561.method_43471(poses[i].translationKey()),
                    x + 26, ry + 4, -1);
            if (field_22787 != null && field_22787.field_1724 != null) {
                PosePreviewRenderer.draw(context,
                        x - 2, ry - 4,
                        x + 20 + 2, ry + ROW_H - 2,
                        10,
                        PREVIEW_YAW, PREVIEW_PITCH,
                        poses[i],
                        field_22787.field_1724);
            }
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        Pose[] poses = Pose.values();
        int x = panelX();
        int y = panelY();
        // Allows the same 4 px margin on each side as the panel background.
        if (click.comp_4798() >= x - 4 && click.comp_4798() <= x + PANEL_W + 4) {
            // Counted from the top of the first row's button, 2 px above the row, and floored, so
            // clicks above it give a negative row. For example, -10 / 22 becomes -1.
            int row = (int) Math.floor((click.comp_4799() - (y - 2)) / (double) ROW_H);
            if (row >= 0 && row < poses.length) {
                // Only the ordinal is sent. The highlight changes when PoseServerState does, not
                // on this click.
                ClientPlayNetworking.send(new SetPosePayload(poses[row].ordinal()));
                return true;
            }
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        // Right-drag rotates the player's view.
        if (click.method_74245() == 1 && field_22787 != null && field_22787.field_1724 != null) {
            // Turns the player entity itself, not only the previews. A 100-unit drag adds 15
            // degrees.
            field_22787.field_1724.method_36456(field_22787.field_1724.method_36454() + (float) offsetX * SENS);
            field_22787.field_1724.method_36457(field_22787.field_1724.method_36455() + (float) offsetY * SENS);
            return true;
        }
        return super.method_25403(click, offsetX, offsetY);
    }
}
