package unnamed;

/**
 * Stands in for Compose's SizeElement (Modifier.size, width, height, widthIn ...): minimum and
 * maximum width and height in dp, NaN where unset. Without enforceIncoming the size is taken as
 * asked; with it, it stays within the incoming constraints.
 */
public final class SizeElement implements Modifier, LayoutModifierNode {
    public final float minWidth;
    public final float minHeight;
    public final float maxWidth;
    public final float maxHeight;
    public final boolean enforceIncoming;

    public SizeElement(float minWidth, float minHeight, float maxWidth, float maxHeight, boolean enforceIncoming) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.enforceIncoming = enforceIncoming;
    }

    private static int px(MeasureScope scope, float dp, int unset) {
        return Float.isNaN(dp) ? unset : scope.roundToPx(dp);
    }

    @Override
    public MeasureResult e(MeasureScope scope, NodeMeasurable measurable, long constraints) {
        int minW = ConstraintsReader.j(constraints);
        int maxW = ConstraintsReader.h(constraints);
        int minH = ConstraintsReader.i(constraints);
        int maxH = ConstraintsReader.g(constraints);
        // A negative dp rounds to a negative px and so counts as unset below, where Compose
        // coerces a specified size to at least 0.
        int ownMinW = px(scope, minWidth, -1);
        int ownMaxW = px(scope, maxWidth, -1);
        int ownMinH = px(scope, minHeight, -1);
        int ownMaxH = px(scope, maxHeight, -1);
        if (enforceIncoming) {
            if (ownMaxW >= 0) maxW = Math.max(minW, Math.min(maxW, ownMaxW));
            if (ownMinW >= 0) minW = Math.min(maxW, Math.max(minW, ownMinW));
            if (ownMaxH >= 0) maxH = Math.max(minH, Math.min(maxH, ownMaxH));
            if (ownMinH >= 0) minH = Math.min(maxH, Math.max(minH, ownMinH));
        } else {
            if (ownMaxW >= 0) maxW = ownMaxW;
            if (ownMinW >= 0) minW = Math.min(ownMinW, maxW);
            if (ownMaxH >= 0) maxH = ownMaxH;
            if (ownMinH >= 0) minH = Math.min(ownMinH, maxH);
        }
        MeasuredPlaceable placeable = measurable.e(ConstraintsFactory.h(minW, maxW, minH, maxH));
        return scope.n0(placeable.width, placeable.height, EmptyMapObject.T, new PlaceChildLambda(placeable, (byte) 1));
    }

    public boolean equals(Object other) {
        if (!(other instanceof SizeElement)) {
            return false;
        }
        SizeElement s = (SizeElement) other;
        return Float.compare(s.minWidth, minWidth) == 0 && Float.compare(s.minHeight, minHeight) == 0
                && Float.compare(s.maxWidth, maxWidth) == 0 && Float.compare(s.maxHeight, maxHeight) == 0
                && s.enforceIncoming == enforceIncoming;
    }

    public int hashCode() {
        return Float.hashCode(minWidth) * 31 + Float.hashCode(maxWidth) + Float.hashCode(minHeight) * 7 + Float.hashCode(maxHeight);
    }
}
