package unnamed;

/** Stands in for Compose's BoxChildDataElement (BoxScope.align, matchParentSize). */
public final class BoxAlign implements Modifier, Modifier.ParentData {
    public final Alignment alignment;

    public BoxAlign(Alignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public Object modifyParentData(Object parentData) {
        ParentDataHolder data = ParentDataHolder.of(parentData);
        // This stub only sets the alignment, never Compose's matchParentSize flag.
        data.boxAlignment = alignment;
        return data;
    }

    public boolean equals(Object other) {
        return other instanceof BoxAlign && ((BoxAlign) other).alignment.equals(alignment);
    }

    public int hashCode() {
        return alignment.hashCode();
    }
}
