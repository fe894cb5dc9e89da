package unnamed;

// Stand-in for the packing of Compose's TextRange: start in the high 32 bits, end in the low 32 bits.
public final class TextRangeUtils {
    public static long pack(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }

    public static int start(long packed) {
        return (int) (packed >> 32);
    }

    public static int end(long packed) {
        return (int) (packed & 0xffffffffL);
    }
}
