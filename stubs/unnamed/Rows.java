package unnamed;

/** Stands in for Compose's rowMeasurePolicy. */
public final class Rows {
    private Rows() {
    }

    public static RowMeasurePolicy measurePolicy(HorizontalArrangement arrangement, VerticalAlignment alignment, Object composer, int changed) {
        // Ignores composer and changed, and builds a new policy on every call instead of
        // remembering one.
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
