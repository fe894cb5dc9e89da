package unnamed;

import java.util.List;
import kotlin.Unit;

/**
 * Stands in for Compose's Box measure policy: children stacked, each placed by its own alignment
 * or the box's; propagateMinConstraints passes the box's minimum size on to the children.
 */
public class BoxMeasurePolicy implements NodeMeasurePolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public MeasureResult f(MeasureScope scope, List measurables, long constraints) {
        int n = measurables.size();
        MeasuredPlaceable[] placeables = new MeasuredPlaceable[n];
        long childConstraints = propagateMinConstraints ? constraints : ConstraintsReader.loose(constraints);
        int width = ConstraintsReader.j(constraints);
        int height = ConstraintsReader.i(constraints);
        for (int i = 0; i < n; i++) {
            NodeMeasurable child = (NodeMeasurable) measurables.get(i);
            if (ParentDataHolder.of(child.getParentData()).matchParentSize) {
                continue;
            }
            placeables[i] = child.e(childConstraints);
            width = Math.max(width, placeables[i].width);
            height = Math.max(height, placeables[i].height);
        }
        int layoutWidth = ConstraintsReader.constrainWidth(constraints, width);
        int layoutHeight = ConstraintsReader.constrainHeight(constraints, height);
        for (int i = 0; i < n; i++) {
            if (placeables[i] == null) {
                placeables[i] = ((NodeMeasurable) measurables.get(i)).e(ConstraintsFactory.h(layoutWidth, layoutWidth, layoutHeight, layoutHeight));
            }
        }
        if (n == 1) {
            return scope.n0(layoutWidth, layoutHeight, EmptyMapObject.T,
                    new DrawContentAction(placeables[0], (NodeMeasurable) measurables.get(0), scope, layoutWidth, layoutHeight, this));
        }
        LayoutDirection direction = scope.getLayoutDirection();
        long space = IntSizes.pack(layoutWidth, layoutHeight);
        return scope.n0(layoutWidth, layoutHeight, EmptyMapObject.T, placementScope -> {
            for (int i = 0; i < n; i++) {
                MeasuredPlaceable placeable = placeables[i];
                Alignment own = ParentDataHolder.of(placeable.getParentData()).boxAlignment;
                long offset = (own != null ? own : alignment).align(IntSizes.pack(placeable.width, placeable.height), space, direction);
                PlacementScope.place((PlacementScope) placementScope, placeable, (int) (offset >> 32), (int) offset);
            }
            return Unit.INSTANCE;
        });
    }

    public boolean equals(Object other) {
        return other instanceof BoxMeasurePolicy && ((BoxMeasurePolicy) other).alignment.equals(alignment)
                && ((BoxMeasurePolicy) other).propagateMinConstraints == propagateMinConstraints;
    }

    public int hashCode() {
        return alignment.hashCode() * 31 + (propagateMinConstraints ? 1 : 0);
    }
}
