package unnamed;

/** Stands in for Compose's Arrangement.Vertical; the kinds are those of HorizontalArrangement. */
public final class VerticalArrangement {
    public final int kind;
    public final float spacing;

    public VerticalArrangement(int kind, float spacing) {
        this.kind = kind;
        this.spacing = spacing;
    }

    public void arrange(int spacingPx, int totalSize, int[] sizes, int[] out) {
        Arrangements.arrange(kind, spacingPx, totalSize, sizes, out);
    }
}
