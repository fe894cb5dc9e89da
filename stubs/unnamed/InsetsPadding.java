package unnamed;

import android.view.WindowInsets;

/**
 * Stands in for Compose's WindowInsets padding (windowInsetsPadding, statusBarsPadding ...): pads by
 * the system insets of the host view's window; types is a WindowInsets.Type mask.
 */
public final class InsetsPadding implements Modifier, LayoutModifierNode {
    public final int types;

    public InsetsPadding(int types) {
        this.types = types;
    }

    @Override
    public MeasureResult e(MeasureScope scope, NodeMeasurable measurable, long constraints) {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;
        ComposeHostView host = scope.host;
        // Pads by the host view's raw root insets on each measure, whereas Compose's
        // windowInsetsPadding also subtracts insets that ancestors consumed and marks its own as
        // consumed for its children.
        WindowInsets insets = host != null ? host.getRootWindowInsets() : null;
        if (insets != null) {
            android.graphics.Insets value = insets.getInsets(types);
            left = value.left;
            top = value.top;
            right = value.right;
            bottom = value.bottom;
        }
        int horizontal = left + right;
        int vertical = top + bottom;
        MeasuredPlaceable placeable = measurable.e(ConstraintsReader.offset(constraints, horizontal, vertical));
        int x = left;
        int y = top;
        return scope.n0(ConstraintsReader.constrainWidth(constraints, placeable.width + horizontal),
                ConstraintsReader.constrainHeight(constraints, placeable.height + vertical), EmptyMapObject.T, placementScope -> {
                    PlacementScope.place((PlacementScope) placementScope, placeable, x, y);
                    return kotlin.Unit.INSTANCE;
                });
    }

    public boolean equals(Object other) {
        return other instanceof InsetsPadding && ((InsetsPadding) other).types == types;
    }

    public int hashCode() {
        return types;
    }
}
