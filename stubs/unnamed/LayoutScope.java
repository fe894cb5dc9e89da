package unnamed;

/** Stands in for Compose's MeasureScope as a density and a layout direction. */
public interface LayoutScope {
    LayoutDirection getLayoutDirection();

    Density getDensityValue();
}
