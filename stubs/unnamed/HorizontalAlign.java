package unnamed;

/** Stands in for Compose's HorizontalAlignElement (ColumnScope.align). */
public final class HorizontalAlign implements Modifier, Modifier.ParentData {
    public final HorizontalAlignment alignment;

    public HorizontalAlign(HorizontalAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public Object modifyParentData(Object parentData) {
        ParentDataHolder data = ParentDataHolder.of(parentData);
        data.alignmentInfo = new ModifierInfo(alignment);
        return data;
    }

    public boolean equals(Object other) {
        return other instanceof HorizontalAlign && ((HorizontalAlign) other).alignment.equals(alignment);
    }

    public int hashCode() {
        return alignment.hashCode();
    }
}
