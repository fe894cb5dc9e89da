package unnamed;

/**
 * Stands in for Compose's HitTestResult: the nodes hit so far (values) with their packed distances
 * (distance float bits << 32, bit 0 in layer, bit 1 only in the expanded touch bounds); size is
 * how many count.
 */
public final class HitTestResult {
    public Object[] values = new Object[16];
    public long[] distances = new long[16];
    public int size;

    /** The packed distance of the last hit, or an infinite distance when there is none. */
    public long getLastDistance() {
        return size > 0 ? distances[size - 1] : (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32;
    }
}
