package unnamed;

// Stand-in for the Java face of Compose's TextRange value class: start in the high 32 bits, end in the low.
// (Kotlin callers use the served androidx.compose.ui.text.TextRange.)
public final class TextRange {
    public static final int DEFAULT_FLAGS = 0;
    public static final long ZERO = 0L;
    public final long packedValue;

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static int getMin(long packed) {
        return Math.min(TextRangeUtils.start(packed), TextRangeUtils.end(packed));
    }

    public static int getMax(long packed) {
        return Math.max(TextRangeUtils.start(packed), TextRangeUtils.end(packed));
    }
}
