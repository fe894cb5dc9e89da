package unnamed;

/** Stands in for Compose's IntrinsicMeasureScope (as AndroidViewMeasurePolicy sees it). */
public interface PolicyIntrinsicScope extends LayoutScope {
}
