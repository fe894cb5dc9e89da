package unnamed;

/** Stands in for Compose's Constraints factory; see ConstraintsReader for the packing. */
public final class ConstraintsFactory {
    private ConstraintsFactory() {
    }

    private static long field(int value) {
        return value == Integer.MAX_VALUE ? 0xFFFF : Math.max(0, Math.min(0xFFFE, value));
    }

    /** Packs min width, max width, min height and max height. */
    public static long h(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth) | field(maxWidth) << 16 | field(minHeight) << 32 | field(maxHeight) << 48;
    }
}
