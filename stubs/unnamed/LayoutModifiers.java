package unnamed;

/**
 * Stands in for Compose's wrapContentSize (centered, bounded): the content is measured without the
 * incoming minimum size and centered in the space that minimum leaves.
 */
public final class LayoutModifiers implements Modifier, LayoutModifierNode {
    private static final LayoutModifiers WRAP_CONTENT = new LayoutModifiers();

    private LayoutModifiers() {
    }

    public static Modifier wrapContent(Modifier modifier) {
        return modifier.then(WRAP_CONTENT);
    }

    @Override
    public MeasureResult e(MeasureScope scope, NodeMeasurable measurable, long constraints) {
        MeasuredPlaceable placeable = measurable.e(ConstraintsFactory.h(0, ConstraintsReader.h(constraints), 0, ConstraintsReader.g(constraints)));
        int width = Math.max(ConstraintsReader.j(constraints), placeable.width);
        int height = Math.max(ConstraintsReader.i(constraints), placeable.height);
        return scope.n0(width, height, null, placementScope -> {
            PlacementScope.place((PlacementScope) placementScope, placeable, (width - placeable.width) / 2, (height - placeable.height) / 2);
            return kotlin.Unit.INSTANCE;
        });
    }
}
