package unnamed;

import java.util.List;

/**
 * Stands in for Compose's MeasurePolicy: f measures the children (bn1) under constraints; a/g give
 * the min/max height for a width and b/i the min/max width for a height. By default an intrinsic
 * size is the size measured under the other side alone.
 */
public interface gn1 {
    hn1 f(in1 scope, List measurables, long constraints);

    default int a(PolicyIntrinsicScope scope, List measurables, int width) {
        return f(asScope(scope), measurables, x50.h(0, width, 0, Integer.MAX_VALUE)).height;
    }

    default int b(PolicyIntrinsicScope scope, List measurables, int height) {
        return f(asScope(scope), measurables, x50.h(0, Integer.MAX_VALUE, 0, height)).width;
    }

    default int g(PolicyIntrinsicScope scope, List measurables, int width) {
        return a(scope, measurables, width);
    }

    default int i(PolicyIntrinsicScope scope, List measurables, int height) {
        return b(scope, measurables, height);
    }

    static in1 asScope(PolicyIntrinsicScope scope) {
        return scope instanceof in1 ? (in1) scope : new in1(scope.getDensityValue(), scope.getLayoutDirection());
    }
}
