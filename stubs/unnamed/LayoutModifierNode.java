package unnamed;

/**
 * Stands in for Compose's LayoutModifierNode: e measures the wrapped measurable; C/o give the
 * min/max height for a width and T/f the min/max width for a height.
 */
public interface LayoutModifierNode {
    MeasureResult e(MeasureScope scope, NodeMeasurable measurable, long constraints);

    default int C(ModifierIntrinsicScope scope, NodeMeasurable measurable, int width) {
        return e((MeasureScope) scope, measurable, ConstraintsFactory.h(0, width, 0, Integer.MAX_VALUE)).height;
    }

    default int T(ModifierIntrinsicScope scope, NodeMeasurable measurable, int height) {
        return e((MeasureScope) scope, measurable, ConstraintsFactory.h(0, Integer.MAX_VALUE, 0, height)).width;
    }

    default int o(ModifierIntrinsicScope scope, NodeMeasurable measurable, int width) {
        return C(scope, measurable, width);
    }

    default int f(ModifierIntrinsicScope scope, NodeMeasurable measurable, int height) {
        return T(scope, measurable, height);
    }
}
