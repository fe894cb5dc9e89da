package unnamed;

/** Stands in for Compose's Column measure policy under the name ContentLambda2 gives it. */
public final class ColumnPolicy extends ColumnMeasurePolicy {
    public ColumnPolicy(VerticalArrangement arrangement, HorizontalAlignment crossAlignment) {
        super(arrangement, crossAlignment);
    }
}
