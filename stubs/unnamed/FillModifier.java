package unnamed;

/**
 * Stands in for Compose's FillElement (fillMaxWidth, fillMaxHeight, fillMaxSize): takes fraction of
 * the bounded maximum width (direction 1), height (0) or both (2).
 */
public final class FillModifier implements Modifier, LayoutModifierNode {
    public final int direction;
    public final float fraction;

    public FillModifier(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public MeasureResult e(MeasureScope scope, NodeMeasurable measurable, long constraints) {
        int minW = ConstraintsReader.j(constraints);
        int maxW = ConstraintsReader.h(constraints);
        int minH = ConstraintsReader.i(constraints);
        int maxH = ConstraintsReader.g(constraints);
        if (direction != 0 && maxW != Integer.MAX_VALUE) {
            minW = maxW = Math.max(minW, Math.min(maxW, Math.round(maxW * fraction)));
        }
        if (direction != 1 && maxH != Integer.MAX_VALUE) {
            minH = maxH = Math.max(minH, Math.min(maxH, Math.round(maxH * fraction)));
        }
        MeasuredPlaceable placeable = measurable.e(ConstraintsFactory.h(minW, maxW, minH, maxH));
        return scope.n0(placeable.width, placeable.height, EmptyMapObject.T, new PlaceChildLambda(placeable, (byte) 1));
    }

    public boolean equals(Object other) {
        return other instanceof FillModifier && ((FillModifier) other).direction == direction
                && ((FillModifier) other).fraction == fraction;
    }

    public int hashCode() {
        return direction * 31 + Float.hashCode(fraction);
    }
}
