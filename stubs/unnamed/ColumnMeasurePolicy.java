package unnamed;

import java.util.List;

/**
 * Stands in for Compose's Column measure policy: children top to bottom, arranged by arrangement;
 * weighted children share the height left after the others.
 */
public class ColumnMeasurePolicy extends MeasurePolicy {
    public final VerticalArrangement arrangement;

    public ColumnMeasurePolicy(VerticalArrangement arrangement, HorizontalAlignment crossAlignment) {
        super(crossAlignment);
        this.arrangement = arrangement;
    }

    @Override
    public hn1 f(in1 scope, List measurables, long constraints) {
        int n = measurables.size();
        f52[] placeables = new f52[n];
        int spacing = scope.roundToPx(arrangement.spacing);
        int maxHeight = w50.g(constraints);
        int used = spacing * Math.max(0, n - 1);
        int width = 0;
        float totalWeight = 0;
        for (int i = 0; i < n; i++) {
            bn1 child = (bn1) measurables.get(i);
            ParentDataHolder data = ParentDataHolder.of(child.getParentData());
            if (data.weight > 0) {
                totalWeight += data.weight;
                continue;
            }
            int left = maxHeight == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.max(0, maxHeight - used);
            placeables[i] = child.e(x50.h(0, w50.h(constraints), 0, left));
            used += placeables[i].height;
            width = Math.max(width, placeables[i].width);
        }
        if (totalWeight > 0) {
            int remaining = maxHeight == Integer.MAX_VALUE ? 0 : Math.max(0, maxHeight - used);
            for (int i = 0; i < n; i++) {
                bn1 child = (bn1) measurables.get(i);
                ParentDataHolder data = ParentDataHolder.of(child.getParentData());
                if (data.weight > 0) {
                    int share = Math.round(remaining * data.weight / totalWeight);
                    placeables[i] = child.e(x50.h(0, w50.h(constraints), data.fill ? share : 0, share));
                    used += placeables[i].height;
                    width = Math.max(width, placeables[i].width);
                }
            }
        }
        int layoutWidth = w50.constrainWidth(constraints, width);
        int layoutHeight = w50.constrainHeight(constraints, used);
        int[] sizes = new int[n];
        for (int i = 0; i < n; i++) {
            sizes[i] = placeables[i].height;
        }
        int[] positions = new int[n];
        arrangement.arrange(spacing, layoutHeight, sizes, positions);
        return scope.n0(layoutWidth, layoutHeight, EmptyMapObject.T, new ChildPlacementAction(placeables, this, layoutWidth, scope, positions));
    }
}
