package unnamed;

import java.util.List;

// Stand-in for ParentSizeElement (LazyItemScope.fillParentMaxSize): the item takes the list's width and
// height (a list that may grow without bound gives no height to fill).
public final class LayoutModifier implements Modifier, LayoutModifierNode {
    public final LayoutInfo layoutInfo;

    public LayoutModifier(LayoutInfo layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    @Override
    public MeasureResult e(MeasureScope scope, NodeMeasurable measurable, long constraints) {
        int width = layoutInfo.maxWidth != Integer.MAX_VALUE ? layoutInfo.maxWidth : ConstraintsReader.j(constraints);
        int height = layoutInfo.maxHeight != Integer.MAX_VALUE ? layoutInfo.maxHeight : ConstraintsReader.i(constraints);
        MeasuredPlaceable placeable = measurable.e(ConstraintsFactory.h(Math.min(width, ConstraintsReader.h(constraints)), Math.min(width, ConstraintsReader.h(constraints)),
                Math.min(height, ConstraintsReader.g(constraints)), ConstraintsReader.g(constraints)));
        return scope.n0(placeable.T, placeable.U, null, placement -> {
            PlacementScope.place((PlacementScope) placement, placeable, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }
}
