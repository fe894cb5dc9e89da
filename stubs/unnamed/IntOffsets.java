package unnamed;

/** Stands in for Compose's IntOffset companion: INITIAL is the packed zero offset (x 0, y 0). */
public final class IntOffsets {
    public static final int INITIAL = 0;

    private IntOffsets() {
    }
}
