package unnamed;

import java.util.Arrays;

/**
 * Stands in for androidx.collection MutableScatterMap as the code reads it: metadata holds one
 * control byte per slot, eight to a word (0x80 empty, below 128 a full slot), values the slots'
 * values; the byte after the last slot is the 0xFF sentinel.
 */
public final class Registry {
    private static final long EMPTY_GROUP = 0x8080808080808080L;

    public long[] metadata;
    public Object[] keys;
    public Object[] values;
    public int size;

    public Registry() {
        int capacity = 7;
        keys = new Object[capacity];
        values = new Object[capacity];
        metadata = new long[((capacity + 15) & ~7) >> 3];
        clear();
    }

    public final void clear() {
        int capacity = keys.length;
        Arrays.fill(metadata, EMPTY_GROUP);
        int word = capacity >> 3;
        int shift = (capacity & 7) << 3;
        metadata[word] = (metadata[word] & ~(0xFFL << shift)) | (0xFFL << shift);
        Arrays.fill(keys, null);
        Arrays.fill(values, null);
        size = 0;
    }
}
