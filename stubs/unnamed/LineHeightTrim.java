package unnamed;

// Stand-in for the boxed LineHeightStyle.Trim value class of androidx.compose.ui.text.
public final class LineHeightTrim {
    public final int value;

    public LineHeightTrim(int value) {
        this.value = value;
    }
}
