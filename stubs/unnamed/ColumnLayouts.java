package unnamed;

/** Stands in for Compose's columnMeasurePolicy as ContentLambda2 calls it. */
public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static ColumnPolicy policy(VerticalArrangement arrangement, HorizontalAlignment alignment, Object composer, int changed) {
        return new ColumnPolicy(arrangement, alignment);
    }
}
