package unnamed;

// Stands in for Kotlin/Compose helper functions: packing a text range and clamping an int.
public final class CoreUtils {
    private CoreUtils() {
    }

    public static long pack(int start, int end) {
        return TextRangeUtils.pack(start, end);
    }

    public static int coerceIn(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
