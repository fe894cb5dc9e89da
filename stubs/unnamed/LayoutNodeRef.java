package unnamed;

/** Stands in for Compose's LayoutNode under the name AndroidViewMeasurePolicy uses; LayoutNode implements it. */
public interface LayoutNodeRef {
}
