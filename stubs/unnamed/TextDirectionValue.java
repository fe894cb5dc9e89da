package unnamed;

// Stand-in for the boxed TextDirection value class of androidx.compose.ui.text.
public final class TextDirectionValue {
    public final int value;

    public TextDirectionValue(int value) {
        this.value = value;
    }
}
