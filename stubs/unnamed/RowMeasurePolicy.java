package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * Stands in for Compose's Row measure policy: children start to end, arranged by arrangement;
 * weighted children share the width left after the others.
 */
public final class RowMeasurePolicy implements NodeMeasurePolicy {
    public final HorizontalArrangement arrangement;
    public final VerticalAlignment crossAlignment;

    public RowMeasurePolicy(HorizontalArrangement arrangement, VerticalAlignment crossAlignment) {
        this.arrangement = arrangement;
        this.crossAlignment = crossAlignment;
    }

    @Override
    public MeasureResult f(MeasureScope scope, List measurables, long constraints) {
        int n = measurables.size();
        MeasuredPlaceable[] placeables = new MeasuredPlaceable[n];
        int spacing = scope.roundToPx(arrangement.spacing);
        int maxWidth = ConstraintsReader.h(constraints);
        int used = spacing * Math.max(0, n - 1);
        int height = 0;
        float totalWeight = 0;
        for (int i = 0; i < n; i++) {
            NodeMeasurable child = (NodeMeasurable) measurables.get(i);
            ParentDataHolder data = ParentDataHolder.of(child.getParentData());
            if (data.weight > 0) {
                totalWeight += data.weight;
                continue;
            }
            int left = maxWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.max(0, maxWidth - used);
            placeables[i] = child.e(ConstraintsFactory.h(0, left, 0, ConstraintsReader.g(constraints)));
            used += placeables[i].width;
            height = Math.max(height, placeables[i].height);
        }
        if (totalWeight > 0) {
            int remaining = maxWidth == Integer.MAX_VALUE ? 0 : Math.max(0, maxWidth - used);
            for (int i = 0; i < n; i++) {
                NodeMeasurable child = (NodeMeasurable) measurables.get(i);
                ParentDataHolder data = ParentDataHolder.of(child.getParentData());
                if (data.weight > 0) {
                    // Each share is rounded on its own, so the shares can miss remaining. For
                    // example, 10 pixels split over three equal weights gives 3, 3 and 3. Compose
                    // spreads that remainder over the children instead.
                    int share = Math.round(remaining * data.weight / totalWeight);
                    placeables[i] = child.e(ConstraintsFactory.h(data.fill ? share : 0, share, 0, ConstraintsReader.g(constraints)));
                    used += placeables[i].width;
                    height = Math.max(height, placeables[i].height);
                }
            }
        }
        int layoutWidth = ConstraintsReader.constrainWidth(constraints, used);
        int layoutHeight = ConstraintsReader.constrainHeight(constraints, height);
        int[] sizes = new int[n];
        for (int i = 0; i < n; i++) {
            sizes[i] = placeables[i].width;
        }
        int[] positions = new int[n];
        arrangement.arrange(spacing, layoutWidth, sizes, scope.getLayoutDirection(), positions);
        return scope.n0(layoutWidth, layoutHeight, EmptyMapObject.T, placementScope -> {
            for (int i = 0; i < n; i++) {
                ParentDataHolder data = ParentDataHolder.of(placeables[i].getParentData());
                VerticalAlignment alignment = data.verticalAlignment != null ? data.verticalAlignment : crossAlignment;
                PlacementScope.place((PlacementScope) placementScope, placeables[i], positions[i],
                        alignment.align(placeables[i].height, layoutHeight));
            }
            return Unit.INSTANCE;
        });
    }
}
