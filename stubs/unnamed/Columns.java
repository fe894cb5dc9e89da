package unnamed;

/** Stands in for Compose's columnMeasurePolicy. */
public final class Columns {
    private Columns() {
    }

    /**
     * This stub always builds a new policy; Compose caches and remembers it.
     */
    public static ColumnMeasurePolicy measurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment, Object composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
