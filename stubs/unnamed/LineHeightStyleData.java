package unnamed;

// Stand-in for LineHeightStyle: alignment (a fraction), trim and mode.
public final class LineHeightStyleData {
    public final float alignment;
    public final int trim;
    public final int mode;

    public LineHeightStyleData(float alignment, int trim, int mode) {
        this.alignment = alignment;
        this.trim = trim;
        this.mode = mode;
    }
}
