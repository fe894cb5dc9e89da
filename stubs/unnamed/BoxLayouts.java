package unnamed;

/** Stands in for Compose's Box measure policy factory as ContentLambda2 calls it. */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static LayoutPolicy policyFor(Alignment alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(alignment, propagateMinConstraints);
    }
}
