package unnamed;

// Stand-in for the boxed LineBreak value class of androidx.compose.ui.text.
public final class LineBreakValue {
    public final int value;

    public LineBreakValue(int value) {
        this.value = value;
    }
}
