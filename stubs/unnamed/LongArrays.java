package unnamed;

/** Stands in for Kotlin's longArrayOf (LongArrays.of). */
public final class LongArrays {
    private LongArrays() {
    }

    public static long[] of(long... values) {
        return values;
    }
}
