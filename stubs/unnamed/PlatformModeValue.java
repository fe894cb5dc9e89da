package unnamed;

// Stand-in for the boxed EmojiSupportMatch value class of androidx.compose.ui.text.
public final class PlatformModeValue {
    public final int value;

    public PlatformModeValue(int value) {
        this.value = value;
    }
}
