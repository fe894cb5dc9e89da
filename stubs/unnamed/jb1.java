package unnamed;

/**
 * Stands in for Compose's LayoutModifierNode: e measures the wrapped measurable; C/o give the
 * min/max height for a width and T/f the min/max width for a height.
 */
public interface jb1 {
    hn1 e(in1 scope, bn1 measurable, long constraints);

    default int C(ModifierIntrinsicScope scope, bn1 measurable, int width) {
        return e((in1) scope, measurable, x50.h(0, width, 0, Integer.MAX_VALUE)).height;
    }

    default int T(ModifierIntrinsicScope scope, bn1 measurable, int height) {
        return e((in1) scope, measurable, x50.h(0, Integer.MAX_VALUE, 0, height)).width;
    }

    default int o(ModifierIntrinsicScope scope, bn1 measurable, int width) {
        return C(scope, measurable, width);
    }

    default int f(ModifierIntrinsicScope scope, bn1 measurable, int height) {
        return T(scope, measurable, height);
    }
}
