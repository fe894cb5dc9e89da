package unnamed;

/** Stands in for a holder of Compose UI helpers (geometry, insets, focus, canvas). */
public final class UiHelpers {
    private UiHelpers() {
    }

    /** The centre of a size (two floats packed), as an offset. */
    public static long centerOf(long size) {
        return NodeDrawScope.pack(Float.intBitsToFloat((int) (size >> 32)) / 2f, Float.intBitsToFloat((int) size) / 2f);
    }
}
