package unnamed;

/**
 * Stands in for Compose's RowColumnParentData (and the box child alignment): the weight and fill of
 * a row or column child, its own cross alignment, and its alignment in a box.
 */
public final class ParentDataHolder {
    public float weight;
    public boolean fill = true;
    public ModifierInfo alignmentInfo;
    public VerticalAlignment verticalAlignment;
    public Alignment boxAlignment;
    public boolean matchParentSize;

    public static ParentDataHolder of(Object parentData) {
        return parentData instanceof ParentDataHolder ? (ParentDataHolder) parentData : new ParentDataHolder();
    }
}
