package unnamed;

/** Stands in for Compose's Constraints factory; see w50 for the packing. */
public final class x50 {
    private x50() {
    }

    private static long field(int value) {
        return value == Integer.MAX_VALUE ? 0xFFFF : Math.max(0, Math.min(0xFFFE, value));
    }

    /** Packs min width, max width, min height and max height. */
    public static long h(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return field(minWidth) | field(maxWidth) << 16 | field(minHeight) << 32 | field(maxHeight) << 48;
    }
}
