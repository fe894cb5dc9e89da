package unnamed;

// Stand-in for the boxed TextMotion.Linearity value class of androidx.compose.ui.text.
public final class MotionModeValue {
    public final int value;

    public MotionModeValue(int value) {
        this.value = value;
    }
}
