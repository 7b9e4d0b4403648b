package me.darth.darthchameleon.client;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import me.darth.darthchameleon.network.DisguiseServerState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_5498;
import net.minecraft.class_746;

/**
 * Client cache of which players are disguised.
 */
@Environment(EnvType.CLIENT)
public final class DisguiseClientState {
    private static final Set<UUID> DISGUISED = new HashSet<>();

    private static class_5498 savedPerspective = null;

    private DisguiseClientState() {}

    /**
     * Replaces the whole set, so an empty list undisguises everyone. The disconnect handler relies
     * on this.
     */
    public static void setDisguised(Collection<UUID> ids) {
        DISGUISED.clear();
        DISGUISED.addAll(ids);
        // Mirror the set into the shared disguise state.
        DisguiseServerState.set(ids);
    }

    public static boolean isDisguised(UUID id) {
        return DISGUISED.contains(id);
    }

    /**
     * While the local player is disguised, force the third-person back view, remembering
     * the previous perspective; once undisguised, reset the zoom and restore it.
     */
    public static void enforcePerspective(class_310 client) {
        class_746 player = client.field_1724;
        // With no local player this counts as undisguised, so the saved perspective is restored.
        boolean shouldDisguise = player != null && isDisguised(player.method_5667());
        if (shouldDisguise) {
            // Saved only once, so later ticks don't overwrite it with the forced view.
            if (savedPerspective == null) {
                savedPerspective = client.field_1690.method_31044();
            }
            // Checked every tick, so a perspective switch while disguised is undone on the next
            // tick.
            if (client.field_1690.method_31044() != class_5498.field_26665) {
                client.field_1690.method_31043(class_5498.field_26665);
            }
        } else {
            // Runs on every tick while undisguised, so the zoom is always 1.0 outside the
            // disguise.
            DisguiseZoom.reset();
            if (savedPerspective != null) {
                client.field_1690.method_31043(savedPerspective);
                savedPerspective = null;
            }
        }
    }
}
