package unnamed;

/** Stands in for Compose's Box measure policies (maybeCachedBoxMeasurePolicy). */
public final class Boxes {
    private Boxes() {
    }

    public static BoxMeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
