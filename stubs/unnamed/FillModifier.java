package unnamed;

/**
 * Stands in for Compose's FillElement (fillMaxWidth, fillMaxHeight, fillMaxSize): takes fraction of
 * the bounded maximum width (direction 1), height (0) or both (2).
 */
public final class FillModifier implements Modifier, jb1 {
    public final int direction;
    public final float fraction;

    public FillModifier(int direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public hn1 e(in1 scope, bn1 measurable, long constraints) {
        int minW = w50.j(constraints);
        int maxW = w50.h(constraints);
        int minH = w50.i(constraints);
        int maxH = w50.g(constraints);
        if (direction != 0 && maxW != Integer.MAX_VALUE) {
            minW = maxW = Math.max(minW, Math.min(maxW, Math.round(maxW * fraction)));
        }
        if (direction != 1 && maxH != Integer.MAX_VALUE) {
            minH = maxH = Math.max(minH, Math.min(maxH, Math.round(maxH * fraction)));
        }
        f52 placeable = measurable.e(x50.h(minW, maxW, minH, maxH));
        return scope.n0(placeable.width, placeable.height, EmptyMapObject.T, new s5(placeable, (byte) 1));
    }

    public boolean equals(Object other) {
        return other instanceof FillModifier && ((FillModifier) other).direction == direction
                && ((FillModifier) other).fraction == fraction;
    }

    public int hashCode() {
        return direction * 31 + Float.hashCode(fraction);
    }
}
