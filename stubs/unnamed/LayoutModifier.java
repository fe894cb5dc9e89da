package unnamed;

import java.util.List;

// Stand-in for ParentSizeElement (LazyItemScope.fillParentMaxSize): the item takes the list's width and
// height (a list that may grow without bound gives no height to fill).
public final class LayoutModifier implements Modifier, jb1 {
    public final LayoutInfo layoutInfo;

    public LayoutModifier(LayoutInfo layoutInfo) {
        this.layoutInfo = layoutInfo;
    }

    @Override
    public hn1 e(in1 scope, bn1 measurable, long constraints) {
        int width = layoutInfo.maxWidth != Integer.MAX_VALUE ? layoutInfo.maxWidth : w50.j(constraints);
        int height = layoutInfo.maxHeight != Integer.MAX_VALUE ? layoutInfo.maxHeight : w50.i(constraints);
        f52 placeable = measurable.e(x50.h(Math.min(width, w50.h(constraints)), Math.min(width, w50.h(constraints)),
                Math.min(height, w50.g(constraints)), w50.g(constraints)));
        return scope.n0(placeable.T, placeable.U, null, placement -> {
            PlacementScope.place((PlacementScope) placement, placeable, 0, 0);
            return kotlin.Unit.INSTANCE;
        });
    }
}
