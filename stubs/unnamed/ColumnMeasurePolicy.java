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
    public MeasureResult f(MeasureScope scope, List measurables, long constraints) {
        int n = measurables.size();
        MeasuredPlaceable[] placeables = new MeasuredPlaceable[n];
        int spacing = scope.roundToPx(arrangement.spacing);
        int maxHeight = ConstraintsReader.g(constraints);
        int used = spacing * Math.max(0, n - 1);
        int width = 0;
        float totalWeight = 0;
        for (int i = 0; i < n; i++) {
            NodeMeasurable child = (NodeMeasurable) measurables.get(i);
            ParentDataHolder data = ParentDataHolder.of(child.getParentData());
            if (data.weight > 0) {
                totalWeight += data.weight;
                continue;
            }
            int left = maxHeight == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.max(0, maxHeight - used);
            placeables[i] = child.e(ConstraintsFactory.h(0, ConstraintsReader.h(constraints), 0, left));
            used += placeables[i].height;
            width = Math.max(width, placeables[i].width);
        }
        if (totalWeight > 0) {
            // With no height bound, weighted children get nothing here; Compose shares out the
            // minimum height in that case.
            int remaining = maxHeight == Integer.MAX_VALUE ? 0 : Math.max(0, maxHeight - used);
            for (int i = 0; i < n; i++) {
                NodeMeasurable child = (NodeMeasurable) measurables.get(i);
                ParentDataHolder data = ParentDataHolder.of(child.getParentData());
                if (data.weight > 0) {
                    // Each share is rounded on its own, so the shares may not add up to the height
                    // left; Compose hands out the rounding remainder a pixel at a time.
                    int share = Math.round(remaining * data.weight / totalWeight);
                    placeables[i] = child.e(ConstraintsFactory.h(0, ConstraintsReader.h(constraints), data.fill ? share : 0, share));
                    used += placeables[i].height;
                    width = Math.max(width, placeables[i].width);
                }
            }
        }
        int layoutWidth = ConstraintsReader.constrainWidth(constraints, width);
        int layoutHeight = ConstraintsReader.constrainHeight(constraints, used);
        int[] sizes = new int[n];
        for (int i = 0; i < n; i++) {
            sizes[i] = placeables[i].height;
        }
        int[] positions = new int[n];
        arrangement.arrange(spacing, layoutHeight, sizes, positions);
        return scope.n0(layoutWidth, layoutHeight, EmptyMapObject.T, new ChildPlacementAction(placeables, this, layoutWidth, scope, positions));
    }
}
