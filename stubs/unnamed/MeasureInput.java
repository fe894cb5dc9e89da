package unnamed;

/** Stands in for the input type of the first commit's LayoutMeasurer interface, which nothing implements. */
public interface MeasureInput {
}
