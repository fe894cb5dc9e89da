package unnamed;

// Stand-in for the boxed TextAlign (saver box) value class of androidx.compose.ui.text.
public final class TextAlignValue {
    public final int value;

    public TextAlignValue(int value) {
        this.value = value;
    }
}
