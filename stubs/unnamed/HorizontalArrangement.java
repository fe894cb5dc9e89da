package unnamed;

/**
 * Stands in for Compose's Arrangement.Horizontal: kind 0 start, 1 end, 2 center, 3 space between,
 * 4 space evenly, 5 space around, 6 spaced by (spacing dp, then from the start).
 */
public final class HorizontalArrangement {
    public final int kind;
    public final float spacing;

    public HorizontalArrangement(int kind, float spacing) {
        this.kind = kind;
        this.spacing = spacing;
    }

    /** Fills out with the start of each size along a line of totalSize pixels. */
    public void arrange(int spacingPx, int totalSize, int[] sizes, LayoutDirection direction, int[] out) {
        Arrangements.arrange(kind, spacingPx, totalSize, sizes, out);
        if (direction == LayoutDirection.Rtl) {
            for (int i = 0; i < sizes.length; i++) {
                out[i] = totalSize - out[i] - sizes[i];
            }
        }
    }
}
