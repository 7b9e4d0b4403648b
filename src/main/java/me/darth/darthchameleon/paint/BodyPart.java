package me.darth.darthchameleon.paint;

/**
 * A paintable cuboid of the player model. The six faces of each part fan out
 * from its single texture offset in the UV layout of {@link CuboidUv}.
 */
public enum BodyPart {
    HEAD,
    TORSO,
    RIGHT_ARM,
    LEFT_ARM,
    RIGHT_LEG,
    LEFT_LEG;

    /**
     * Cached once because values() returns a new array on every call.
     */
    private static final BodyPart[] VALUES = values();

    public static BodyPart byOrdinal(int ordinal) {
        // An out-of-range ordinal falls back to HEAD instead of throwing.
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : HEAD;
    }
}
