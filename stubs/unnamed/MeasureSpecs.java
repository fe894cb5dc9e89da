package unnamed;

/** Stands in for the spec type of the first commit's LayoutMeasurer interface, which nothing implements. */
public interface MeasureSpecs {
}
