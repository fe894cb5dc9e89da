package unnamed;

/** Stands in for androidx.collection's shared empty arrays. */
public final class ArrayConstants {
    public static final long[] EMPTY_LONGS = new long[0];

    private ArrayConstants() {
    }
}
