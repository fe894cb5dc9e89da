package unnamed;

// Stands in for Compose's TextRange(start, end): the pair packed start high, end low.
public final class PackedTextRange {
    private PackedTextRange() {
    }

    public static long e(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
