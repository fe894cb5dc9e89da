package unnamed;

/**
 * Stands in for the readers of Compose's Constraints. Constraints are packed here as four 16-bit
 * fields (min width, max width, min height, max height from the low end); 0xFFFF is Infinity
 * (Integer.MAX_VALUE). ConstraintsFactory packs them.
 */
public final class ConstraintsReader {
    private ConstraintsReader() {
    }

    private static int field(long constraints, int index) {
        int v = (int) (constraints >>> (16 * index)) & 0xFFFF;
        return v == 0xFFFF ? Integer.MAX_VALUE : v;
    }

    /** Minimum width. */
    public static int j(long constraints) {
        return field(constraints, 0);
    }

    /** Maximum width. */
    public static int h(long constraints) {
        return field(constraints, 1);
    }

    /** Minimum height. */
    public static int i(long constraints) {
        return field(constraints, 2);
    }

    /** Maximum height. */
    public static int g(long constraints) {
        return field(constraints, 3);
    }

    public static int constrainWidth(long constraints, int width) {
        return Math.max(j(constraints), Math.min(h(constraints), width));
    }

    public static int constrainHeight(long constraints, int height) {
        return Math.max(i(constraints), Math.min(g(constraints), height));
    }

    /** The constraints with the minimums dropped to 0. */
    public static long loose(long constraints) {
        return ConstraintsFactory.h(0, h(constraints), 0, g(constraints));
    }

    /** The constraints shrunk by horizontal and vertical pixels, never below 0. */
    public static long offset(long constraints, int horizontal, int vertical) {
        return ConstraintsFactory.h(shrink(j(constraints), horizontal), shrink(h(constraints), horizontal),
                shrink(i(constraints), vertical), shrink(g(constraints), vertical));
    }

    private static int shrink(int value, int by) {
        return value == Integer.MAX_VALUE ? value : Math.max(0, value - by);
    }
}
