package unnamed;

import java.util.List;

/** Stands in for a measure policy that places nothing and takes the minimum size of its constraints. */
public final class MeasureSpecPolicy implements NodeMeasurePolicy {
    @Override
    public MeasureResult f(MeasureScope scope, List measurables, long constraints) {
        return scope.n0(ConstraintsReader.j(constraints), ConstraintsReader.i(constraints), EmptyMapObject.T, new EmptyPlacementLambda((byte) 15));
    }
}
