/*
 * Holds one static set of disguised UUIDs that every caller shares; set replaces it wholesale and
 * isDisguised only reads it.
 */
package me.darth.darthchameleon.network;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/** Record of which players are currently disguised. */
public final class DisguiseServerState {
    private static final Set<UUID> DISGUISED = new HashSet<>();

    private DisguiseServerState() {}

    /**
     * Clearing first means an empty collection leaves no one disguised.
     */
    public static void set(Collection<UUID> ids) {
        DISGUISED.clear();
        DISGUISED.addAll(ids);
    }

    public static boolean isDisguised(UUID id) {
        return DISGUISED.contains(id);
    }
}
