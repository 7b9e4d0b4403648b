package me.darth.darthchameleon.client;

import java.util.List;

import me.darth.darthchameleon.network.PaintFillPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * The flat-shading editor: a small tool panel (brush / fill / pipette + current-colour swatch),
 * an HSV colour picker, and click/drag-to-paint on the live 3D avatar in the world behind.
 *
 * <p>The screen does not pause and draws no background, so the world stays visible behind it.
 */
@Environment(EnvType.CLIENT)
public class PaintMenuScreen extends class_437 {
    private static final float SENS = 0.15f;
    private static final int PANEL_X = 8;
    private static final int PANEL_Y = 8;
    private static final int BTN = 18;
    private static final int GAP = 4;

    private HsvColorPicker picker;

    public PaintMenuScreen() {
        super(class_2561.method_43471("darthchameleon.screen.paint.title"));
    }

    @Override
    protected void method_25426() {
        // Placed at y 38, under the 18 px tool row at y 8; it spans to x 114 and y 128.
        picker = new HsvColorPicker(PANEL_X, 38, 90, 12);
        // PaintState outlives the screen, so the picker starts on the colour from the last
        // session.
        picker.setColor(PaintState.currentColor());
        // Start the orbit facing the player from the front.
        if (field_22787 != null && field_22787.field_1724 != null) {
            PaintCamera.reset(field_22787.field_1724);
        }
    }

    @Override
    public boolean method_25421() {
        // Keep the 3D world visible and ticking.
        return false;
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Intentionally empty: no screen background over the world.
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22787 == null || field_22787.field_1724 == null
                || !DisguiseClientState.isDisguised(field_22787.field_1724.method_5667())) {
            method_25419(); // disguise ended while open
            return;
        }

        // Base render first, then the panel UI on top of it.
        super.method_25394(context, mouseX, mouseY, delta);

        int left = PANEL_X - 3;
        int top = PANEL_Y - 3;
        // Sized from the picker, so one panel backs both the tool row and the picker.
        UiStyle.panel(context, left, top, picker.right() + 3 - left, picker.bottom() + 3 - top);

        drawToolButton(context, toolX(0), PANEL_Y, PaintTool.BRUSH);
        drawToolButton(context, toolX(1), PANEL_Y, PaintTool.FILL);
        drawToolButton(context, toolX(2), PANEL_Y, PaintTool.PIPETTE);
        // Current-colour swatch (decorative, not a button).
        int sw = toolX(3);
        context.method_25294(sw, PANEL_Y, sw + BTN, PANEL_Y + BTN, PaintState.currentColor());
        UiStyle.border(context, sw, PANEL_Y, BTN, BTN, 0xFFFFFFFF);

        picker.render(context);
    }

    private int toolX(int i) {
        return PANEL_X + i * (BTN + GAP);
    }

    private void drawToolButton(class_332 context, int x, int y, PaintTool t) {
        boolean active = PaintState.tool() == t;
        UiStyle.button(context, x, y, BTN, BTN, active);
        int cx = x + 3;
        int cy = y + 3;
        switch (t) {
            // Brush: a diagonal stripe for the handle, tip in the current colour.
            case BRUSH -> {
                for (int k = 0; k < 8; k++) {
                    context.method_25294(cx + 4 + k / 2, cy + 1 + k, cx + 6 + k / 2, cy + 2 + k, 0xFF7F4A28);
                }
                context.method_25294(cx, cy + 9, cx + 4, cy + 12, PaintState.currentColor());
            }
            // Fill (paint bucket): bucket rim and body, paint drip in the current colour.
            case FILL -> {
                context.method_25294(cx + 1, cy + 2, cx + 11, cy + 4, 0xFFBBBBBB);
                context.method_25294(cx + 2, cy + 4, cx + 10, cy + 10, 0xFF999999);
                context.method_25294(cx + 5, cy + 10, cx + 7, cy + 12, PaintState.currentColor());
            }
            // Pipette (eyedropper): bulb and slanted tube.
            case PIPETTE -> {
                context.method_25294(cx + 6, cy, cx + 10, cy + 6, 0xFF66AAFF);
                context.method_25294(cx + 2, cy + 6, cx + 7, cy + 9, 0xFF3377DD);
                context.method_25294(cx, cy + 9, cx + 3, cy + 12, 0xFF3377DD);
            }
        }
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (PaintKeys.opensMenu(input)) { // same key re-closes the editor
            method_25419();
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mx = click.comp_4798();
        double my = click.comp_4799();

        // Tool buttons.
        for (int i = 0; i < 3; i++) {
            if (inRect(mx, my, toolX(i), PANEL_Y, BTN, BTN)) {
                // The button index maps to PaintTool declaration order, so it must match the
                // BRUSH, FILL, PIPETTE drawing order. Any mouse button selects a tool.
                PaintState.setTool(PaintTool.values()[i]);
                return true;
            }
        }
        // Colour picker.
        if (click.method_74245() == 0 && picker.onClick(mx, my)) {
            PaintState.setCurrentColor(picker.color());
            return true;
        }
        // A fresh click on the model (e.g. fill/pipette): left-button only.
        if (click.method_74245() == 0) {
            // Any other left click is consumed, even when no model pixel is hit.
            applyTool(mx, my);
            return true;
        }
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25403(class_11909 click, double offsetX, double offsetY) {
        if (field_22787 == null || field_22787.field_1724 == null) {
            return super.method_25403(click, offsetX, offsetY);
        }
        double mx = click.comp_4798();
        double my = click.comp_4799();

        // Right-button drag: orbit the model.
        if (click.method_74245() == 1) {
            // Offsets are in screen pixels; PaintCamera scales them by its own sensitivity.
            PaintCamera.orbit(offsetX, offsetY);
            return true;
        }

        // Left-button drag: colour picker, or continuous brush strokes.
        if (click.method_74245() == 0) {
            // Checked first, so a drag that starts on or passes over the picker changes the colour
            // instead of painting.
            if (picker.onClick(mx, my)) {
                PaintState.setCurrentColor(picker.color());
                return true;
            }
            if (PaintState.tool() == PaintTool.BRUSH && !inPanel(mx, my)) {
                applyTool(mx, my);
                return true;
            }
            // Fill/pipette: a single click (via mouseClicked), not a drag.
        }
        return super.method_25403(click, offsetX, offsetY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        PaintCamera.zoom(verticalAmount);
        // Always consumed, so scrolling never reaches the base screen.
        return true;
    }

    /** Applies the current tool at screen point (mx, my) over the model. */
    private void applyTool(double mx, double my) {
        if (field_22787 == null || field_22787.field_1724 == null) return;
        switch (PaintState.tool()) {
            case BRUSH -> {
                SkinPixelPicker.Pick pick = SkinPixelPicker.pick(field_22787.field_1724, mx, my,
                        field_22789, field_22790);
                if (pick != null) {
                    // Painted locally at once, then queued for whoever drains PaintState.
                    DisguiseCanvasManager.applyBrush(field_22787.field_1724.method_5667(),
                            List.of(pick.px(), pick.py()), PaintState.currentColor());
                    PaintState.queuePoint(pick.px(), pick.py());
                }
            }
            case FILL -> {
                SkinPixelPicker.Pick pick = SkinPixelPicker.pick(field_22787.field_1724, mx, my,
                        field_22789, field_22790);
                if (pick != null) {
                    // Sends the part's ordinal, so the receiving side must share the same part
                    // order.
                    ClientPlayNetworking.send(new PaintFillPayload(pick.part().ordinal(),
                            PaintState.currentColor()));
                }
            }
            // The sampled colour arrives through the callback rather than as a return value.
            case PIPETTE -> ScreenColorSampler.sample(mx, my, this::adoptColor);
        }
    }

    private void adoptColor(int argb) {
        // Forces full alpha, then re-syncs the picker so its markers follow the sampled colour.
        PaintState.setCurrentColor(argb | 0xFF000000);
        picker.setColor(PaintState.currentColor());
    }

    /** True when (mx, my) lies on the tool/picker UI rather than on the model. */
    private boolean inPanel(double mx, double my) {
        // The box of the panel drawn in method_25394; brush drags inside it never paint.
        return mx >= PANEL_X - 3 && mx < picker.right() + 3
                && my >= PANEL_Y - 3 && my < picker.bottom() + 3;
    }

    private static boolean inRect(double px, double py, int x, int y, int w, int h) {
        // Edges are inclusive, so an 18 px button accepts 19 positions per axis.
        return px >= x && px <= x + w && py >= y && py <= y + h;
    }
}
