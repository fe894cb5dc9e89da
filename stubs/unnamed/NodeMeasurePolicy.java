package unnamed;

import java.util.List;

/**
 * Stands in for Compose's MeasurePolicy: f measures the children (NodeMeasurable) under constraints; a/g give
 * the min/max height for a width and b/i the min/max width for a height. By default an intrinsic
 * size is the size measured under the other side alone.
 */
public interface NodeMeasurePolicy {
    MeasureResult f(MeasureScope scope, List measurables, long constraints);

    default int a(PolicyIntrinsicScope scope, List measurables, int width) {
        return f(asScope(scope), measurables, ConstraintsFactory.h(0, width, 0, Integer.MAX_VALUE)).height;
    }

    default int b(PolicyIntrinsicScope scope, List measurables, int height) {
        return f(asScope(scope), measurables, ConstraintsFactory.h(0, Integer.MAX_VALUE, 0, height)).width;
    }

    default int g(PolicyIntrinsicScope scope, List measurables, int width) {
        return a(scope, measurables, width);
    }

    default int i(PolicyIntrinsicScope scope, List measurables, int height) {
        return b(scope, measurables, height);
    }

    static MeasureScope asScope(PolicyIntrinsicScope scope) {
        return scope instanceof MeasureScope ? (MeasureScope) scope : new MeasureScope(scope.getDensityValue(), scope.getLayoutDirection());
    }
}
