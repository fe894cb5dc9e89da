package unnamed;

/**
 * Stands in for Compose's Measurable: e measures under constraints; b0/f are the min/max height for
 * a width and O/Y the min/max width for a height.
 */
public interface NodeMeasurable extends Measurable {
    MeasuredPlaceable e(long constraints);

    int b0(int width);

    int O(int height);

    int f(int width);

    int Y(int height);

    Object getParentData();
}
