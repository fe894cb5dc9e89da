package unnamed;

/** Stands in for Compose's IntrinsicMeasureScope (as ScaleModifier sees it). */
public interface ModifierIntrinsicScope extends LayoutScope {
}
