package unnamed;

/**
 * Stands in for Compose's wrapContentSize (centered, bounded): the content is measured without the
 * incoming minimum size and centered in the space that minimum leaves.
 */
public final class LayoutModifiers implements Modifier, jb1 {
    private static final LayoutModifiers WRAP_CONTENT = new LayoutModifiers();

    private LayoutModifiers() {
    }

    public static Modifier wrapContent(Modifier modifier) {
        return modifier.then(WRAP_CONTENT);
    }

    @Override
    public hn1 e(in1 scope, bn1 measurable, long constraints) {
        f52 placeable = measurable.e(x50.h(0, w50.h(constraints), 0, w50.g(constraints)));
        int width = Math.max(w50.j(constraints), placeable.width);
        int height = Math.max(w50.i(constraints), placeable.height);
        return scope.n0(width, height, null, placementScope -> {
            PlacementScope.place((PlacementScope) placementScope, placeable, (width - placeable.width) / 2, (height - placeable.height) / 2);
            return kotlin.Unit.INSTANCE;
        });
    }
}
