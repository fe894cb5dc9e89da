package unnamed;

/** Stands in for the Image composable's measure policy: no children, the minimum size of the constraints. */
public final class MeasurePolicies {
    public static final MeasureSpecPolicy EMPTY = new MeasureSpecPolicy();

    private MeasurePolicies() {
    }
}
