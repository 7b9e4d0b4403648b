package me.darth.darthchameleon.paint;

/** {@code axis}: 0 = X (west/east), 1 = Y (down/up), 2 = Z (north/south). */
public enum Face {
    DOWN(1, false),
    UP(1, true),
    WEST(0, false),
    EAST(0, true),
    NORTH(2, false),
    SOUTH(2, true);

    public final int axis;
    public final boolean positive;

    Face(int axis, boolean positive) {
        this.axis = axis;
        this.positive = positive;
    }

    /** The face entered first when a ray travels in {@code axis} direction. */
    public static Face entering(int axis, boolean directionPositive) {
        // A ray moving toward +axis enters through the box's negative side, and vice versa. Any
        // axis other than 0 or 1 is treated as Z.
        return switch (axis) {
            case 0 -> directionPositive ? WEST : EAST;
            case 1 -> directionPositive ? DOWN : UP;
            default -> directionPositive ? NORTH : SOUTH;
        };
    }
}
