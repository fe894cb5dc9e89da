package unnamed;

/**
 * Stands in for Compose's padding modifier (PaddingElement) and PaddingValues: start, top, end and
 * bottom in dp; the static helpers add one to a modifier.
 */
public final class Paddings implements Modifier, LayoutModifierNode, PaddingSpec, ContentPadding {
    public static final Paddings CONTENT = new Paddings(16f, 16f, 16f, 16f);
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public Paddings(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    /**
     * The encrypted link with address, read from its link record (kept under the E.164 number) at each
     * composition; null without one.
     */
    public static SecureSession observeSession(String address, Composer composer) {
        android.content.Context context = (android.content.Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        String key = SmsSender.formatPhoneNumber(context, address);
        LinkPeer peer = new ContactStore(context).get(key != null ? key : address);
        return peer != null ? new SecureSession(peer) : null;
    }

    /** Padding on each side; sides flagged in mask (1 start, 2 top, 4 end, 8 bottom) are 0. */
    public static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return modifier.then(new Paddings((mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom));
    }

    /** Padding by padding values. */
    public static Modifier padding(Modifier modifier, Paddings values) {
        return modifier.then(values);
    }

    /** PaddingValues with one value; mask flags (1 start, 2 top, 4 end, 8 bottom) the sides left at 0. */
    public static Paddings paddingValues(float value, int mask) {
        return new Paddings((mask & 1) != 0 ? 0f : value, (mask & 2) != 0 ? 0f : value,
                (mask & 4) != 0 ? 0f : value, (mask & 8) != 0 ? 0f : value);
    }

    public static Modifier paddingEdges(Modifier modifier, float start, float top, float end, float bottom) {
        return modifier.then(new Paddings(start, top, end, bottom));
    }

    public static Modifier paddingSymmetric(Modifier modifier, float horizontal, float vertical) {
        return modifier.then(new Paddings(horizontal, vertical, horizontal, vertical));
    }

    /** Symmetric padding; mask 1 drops the horizontal and 2 the vertical one. */
    public static Modifier paddingSymmetricMasked(Modifier modifier, float horizontal, float vertical, int mask) {
        return paddingSymmetric(modifier, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    @Override
    public MeasureResult e(MeasureScope scope, NodeMeasurable measurable, long constraints) {
        int left = scope.roundToPx(start);
        int right = scope.roundToPx(end);
        int topPx = scope.roundToPx(top);
        int bottomPx = scope.roundToPx(bottom);
        int horizontal = left + right;
        int vertical = topPx + bottomPx;
        MeasuredPlaceable placeable = measurable.e(ConstraintsReader.offset(constraints, horizontal, vertical));
        int width = ConstraintsReader.constrainWidth(constraints, placeable.width + horizontal);
        int height = ConstraintsReader.constrainHeight(constraints, placeable.height + vertical);
        return scope.n0(width, height, EmptyMapObject.T, placementScope -> {
            PlacementScope.place((PlacementScope) placementScope, placeable, left, topPx);
            return kotlin.Unit.INSTANCE;
        });
    }

    public boolean equals(Object other) {
        if (!(other instanceof Paddings)) {
            return false;
        }
        Paddings p = (Paddings) other;
        return p.start == start && p.top == top && p.end == end && p.bottom == bottom;
    }

    public int hashCode() {
        return ((Float.hashCode(start) * 31 + Float.hashCode(top)) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(bottom);
    }
}
