package unnamed;

/** Stands in for Compose's IntrinsicMeasureScope (as ScaleModifier sees it). */
public interface al1 extends LayoutScope {
}
