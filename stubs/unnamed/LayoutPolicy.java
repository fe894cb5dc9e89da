package unnamed;

/** Stands in for Compose's Box measure policy under the name ContentLambda2 gives it. */
public final class LayoutPolicy extends BoxMeasurePolicy {
    public LayoutPolicy(Alignment alignment, boolean propagateMinConstraints) {
        super(alignment, propagateMinConstraints);
    }
}
