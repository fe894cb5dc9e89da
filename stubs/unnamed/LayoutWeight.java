package unnamed;

/** Stands in for Compose's LayoutWeightElement (RowScope/ColumnScope.weight). */
public final class LayoutWeight implements Modifier, Modifier.ParentData {
    public final float weight;
    public final boolean fill;

    /**
     * No check that weight is positive here; Compose's weight modifier throws for zero or less.
     */
    public LayoutWeight(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public Object modifyParentData(Object parentData) {
        ParentDataHolder data = ParentDataHolder.of(parentData);
        data.weight = weight;
        data.fill = fill;
        return data;
    }

    public boolean equals(Object other) {
        return other instanceof LayoutWeight && ((LayoutWeight) other).weight == weight && ((LayoutWeight) other).fill == fill;
    }

    public int hashCode() {
        return Float.hashCode(weight) * 2 + (fill ? 1 : 0);
    }
}
