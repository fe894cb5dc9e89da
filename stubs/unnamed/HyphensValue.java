package unnamed;

// Stand-in for the boxed Hyphens value class of androidx.compose.ui.text.
public final class HyphensValue {
    public final int value;

    public HyphensValue(int value) {
        this.value = value;
    }
}
