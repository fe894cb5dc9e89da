package unnamed;

/** Stands in for Compose's WindowInsets as a Scaffold reads them: the insets in pixels on each side. */
public final class Measurer {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Measurer(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** The inset at the start edge. */
    public int startWidth(LayoutScope scope, LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? left : right;
    }

    /** The inset at the end edge. */
    public int endWidth(LayoutScope scope, LayoutDirection direction) {
        return direction == LayoutDirection.Ltr ? right : left;
    }
}
