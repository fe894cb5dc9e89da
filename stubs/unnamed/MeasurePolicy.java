package unnamed;

/**
 * Stands in for Compose's RowColumnMeasurePolicy as ChildPlacementAction sees it: the policy of a
 * column, whose children are aligned across by crossAlignment unless their parent data says otherwise.
 */
public abstract class MeasurePolicy implements NodeMeasurePolicy {
    public final HorizontalAlignment crossAlignment;

    protected MeasurePolicy(HorizontalAlignment crossAlignment) {
        this.crossAlignment = crossAlignment;
    }
}
