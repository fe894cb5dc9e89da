package unnamed;

// Stand-in for the boxed LineHeightStyle.Mode value class of androidx.compose.ui.text.
public final class LineHeightMode {
    public final int value;

    public LineHeightMode(int value) {
        this.value = value;
    }
}
