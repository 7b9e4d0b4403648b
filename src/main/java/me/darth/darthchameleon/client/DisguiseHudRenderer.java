package me.darth.darthchameleon.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.DoubleSupplier;

import me.darth.darthchameleon.hud.HudText;
import me.darth.darthchameleon.item.ModItems;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_9779;

/**
 * Role-aware heads-up display: the phase + countdown on top, and a row of the
 * input bindings available to your role, centered at the bottom. Per-role hints with
 * live cooldown sweeps (painter cannon, taunt) are defined by the {@link Hint}
 * records below — to add one, append to a role's list in {@link #hintsFor}.
 */
@Environment(EnvType.CLIENT)
public final class DisguiseHudRenderer {
    /** Translucent black used to dim the remaining part of a cooldown sweep. */
    private static final int COOLDOWN_SHADE = 0x99000000;

    private DisguiseHudRenderer() {}

    /**
     * One binding in the bottom key row. {@code cooldownFraction} (may be {@code null})
     * sweeps a shading rect over the key, and {@code activeCondition} highlights it while
     * that state holds. Both are evaluated each frame.
     */
    @Environment(EnvType.CLIENT)
    private record Hint(String key, String label,
                        DoubleSupplier cooldownFraction,
                        BooleanSupplier activeCondition) {}

    /**
     * Shared supplier for hints that never highlight.
     */
    private static final BooleanSupplier NEVER_ACTIVE = () -> false;

    public static void render(class_332 context, class_9779 tickCounter) {
        // Draws nothing while IDLE, which is exactly when the vanilla HUD is shown instead.
        if (!ClientHudState.inGame()) {
            return;
        }

        class_327 textRenderer = class_310.method_1551().field_1772;
        int centerX = context.method_51421() / 2;

        class_2561 description = HudText.description(ClientHudState.phase());
        boolean hasDescription = !description.getString().isEmpty();
        String time = HudText.formatTime(ClientHudState.remainingSeconds());

        int topTextW = Math.max(hasDescription ? textRenderer.method_27525(description) : 0,
                textRenderer.method_1727(time));
        // 28 fits two lines at y 6 and 18, and 16 fits one. The panel adds 6 pixels of padding
        // each side, hence the +12.
        int topH = hasDescription ? 28 : 16;
        UiStyle.panel(context, centerX - topTextW / 2 - 6, 2, topTextW + 12, topH);
        if (hasDescription) {
            context.method_27534(textRenderer, description, centerX, 6, -1);
            context.method_27534(textRenderer, class_2561.method_43470(time), centerX, 18, -1);
        } else {
            // No phase description: show just the countdown, nearer the top.
            context.method_27534(textRenderer, class_2561.method_43470(time), centerX, 6, -1);
        }

        List<Hint> hints = hintsFor(tickCounter);
        if (hints.isEmpty()) {
            return;
        }

        int gap = 6;
        int padX = 6;
        int[] widths = new int[hints.size()];
        int totalW = 0;
        for (int i = 0; i < hints.size(); i++) {
            widths[i] = UiStyle.keyHintWidth(textRenderer, hints.get(i).key(), hints.get(i).label());
            // Each hint adds its label width plus padX on both sides, with gaps only between
            // hints. Example: text widths 30 and 40 give 42 + 6 + 52 = 100, starting at centerX -
            // 50.
            totalW += widths[i] + 2 * padX;
            if (i < hints.size() - 1) {
                totalW += gap;
            }
        }

        int bottomY = context.method_51443() - 18;
        int cur = centerX - totalW / 2;
        for (int i = 0; i < hints.size(); i++) {
            Hint hint = hints.get(i);
            int panelW = widths[i] + 2 * padX;
            // The 14-pixel button starts 3 pixels above the text row so the label sits inside it.
            UiStyle.button(context, cur, bottomY - 3, panelW, 14,
                    hint.activeCondition().getAsBoolean());
            UiStyle.keyHint(context, textRenderer, cur + padX, bottomY, hint.key(), hint.label());
            // The sweep is drawn after the key text, so its shade lies over the label. Hints with
            // no supplier are never shaded.
            if (hint.cooldownFraction() != null) {
                drawCooldown(context, cur, bottomY - 3, panelW, 14,
                        hint.cooldownFraction().getAsDouble());
            }
            cur += panelW + gap;
        }
    }

    /** Shades the right-hand slice of a rect in proportion to the cooldown's remaining
     *  fraction, full rect → ready (no-op). */
    private static void drawCooldown(class_332 ctx, int x, int y, int w, int h, double remaining) {
        // Example: w = 40 and remaining 0.25 give darkW 10, so columns x+30 to x+39 are shaded.
        double r = Math.max(0.0, Math.min(1.0, remaining));
        int darkW = (int) Math.round(w * r);
        // Below 0.5/w, for example under 0.0125 when w = 40, darkW rounds to 0 and nothing is
        // drawn.
        if (darkW <= 0) {
            return;
        }
        int lx = x + w - darkW;
        // Starts at x+1 at most, so the left frame column is only shaded by the full-width case
        // below. The right column is handled separately.
        ctx.method_25294(Math.max(lx, x + 1), y, x + w - 1, y + h, COOLDOWN_SHADE);
        // When the sweep covers the full width, shade the left frame edge too.
        if (lx <= x) {
            ctx.method_25294(x, y + 1, x + 1, y + h - 1, COOLDOWN_SHADE);
        }
        // Right frame edge is always inside the sweep — shade it.
        ctx.method_25294(x + w - 1, y + 1, x + w, y + h - 1, COOLDOWN_SHADE);
    }

    /**
     * The binding set for the local role. Add an entry here to teach the HUD a new
     * interaction; give it a {@code cooldownFraction}/{@code activeCondition} to animate it.
     */
    private static List<Hint> hintsFor(class_9779 tickCounter) {
        List<Hint> hints = new ArrayList<>();
        // List order is the left-to-right order of the key row.
        switch (ClientHudState.role()) {
            case HIDER -> {
                hints.add(new Hint("G", tr("darthchameleon.hud.hint.paint"), null,
                        () -> screenOpen(PaintMenuScreen.class)));
                hints.add(new Hint("J", tr("darthchameleon.hud.hint.poses"), null,
                        () -> screenOpen(PoseMenuScreen.class)));
                // Taunt: cooldown shade from the taunt cooldown.
                hints.add(new Hint("H", tr("darthchameleon.hud.hint.taunt"),
                        DisguiseHudRenderer::tauntRemaining, NEVER_ACTIVE));
            }
            case SEEKER -> {
                // Painter cannon: live cooldown sweep on the LMB hint.
                hints.add(new Hint(tr("darthchameleon.hud.key.lmb"), tr("darthchameleon.hud.hint.shoot"),
                        () -> fireRemaining(tickCounter), NEVER_ACTIVE));
            }
            default -> {
                // Other roles: no binding row.
            }
        }
        return hints;
    }

    /** A translated single-string label (the HUD's localized hint text). */
    private static String tr(String key) {
        // Resolved on every call, so the label follows the current language each frame.
        return class_2561.method_43471(key).getString();
    }

    /** Remaining taunt cooldown fraction, or 0 without a world. */
    private static double tauntRemaining() {
        class_310 client = class_310.method_1551();
        // Passes a value read from the client world to TauntCooldown. There is no cooldown while
        // no world is loaded.
        return client.field_1687 == null
                ? 0.0 : TauntCooldown.remaining(client.field_1687.method_75260());
    }

    private static boolean screenOpen(Class<? extends class_437> type) {
        return type.isInstance(class_310.method_1551().field_1755);
    }

    /** Remaining painter-cannon cooldown fraction, or 0 when the cannon isn't the
     *  held item. */
    private static double fireRemaining(class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return 0.0;
        }
        class_1799 stack = client.field_1724.method_6047();
        // Only the paint gun in the held slot shows a sweep. The value is that stack's cooldown
        // progress, smoothed by the current partial tick.
        if (!stack.method_31574(ModItems.PAINT_GUN)) {
            return 0.0;
        }
        return client.field_1724.method_7357()
                .method_7905(stack, tickCounter.method_60637(true));
    }
}
