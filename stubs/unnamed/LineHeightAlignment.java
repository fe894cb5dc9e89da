package unnamed;

// Stand-in for the boxed LineHeightStyle.Alignment value class.
public final class LineHeightAlignment {
    public final Float value;

    public LineHeightAlignment(float value) {
        this.value = value;
    }
}
