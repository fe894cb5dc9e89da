package unnamed;

import java.util.List;

/** Stands in for a measure policy that places nothing and takes the minimum size of its constraints. */
public final class MeasureSpecPolicy implements gn1 {
    @Override
    public hn1 f(in1 scope, List measurables, long constraints) {
        return scope.n0(w50.j(constraints), w50.i(constraints), EmptyMapObject.T, new t0((byte) 15));
    }
}
