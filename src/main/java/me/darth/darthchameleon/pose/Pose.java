package me.darth.darthchameleon.pose;

import java.util.Locale;

/**
 * A hider's body pose. Poses travel as ordinals, so this order is the wire order.
 */
public enum Pose {
    NORMAL,
    T_POSE,
    LIE_ON_ARM,
    LIE_ON_BACK,
    SIT;

    /**
     * Cached once because values() returns a new array on every call.
     */
    private static final Pose[] VALUES = values();

    public static Pose byOrdinal(int ordinal) {
        // An out-of-range ordinal falls back to NORMAL instead of throwing.
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : NORMAL;
    }

    public String translationKey() {
        return "darthchameleon.pose." + name().toLowerCase(Locale.ROOT);
    }

    /** Whether the limbs hold still while the hider moves; only NORMAL keeps the walk animation. */
    public boolean freezeWhileMoving() {
        return this != NORMAL;
    }
}
