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

    /** Puts value under key, in a free slot (the table grows when none is left). */
    public final void set(Object key, Object value) {
        int free = -1;
        for (int i = 0; i < keys.length; i++) {
            if (full(i)) {
                if (java.util.Objects.equals(keys[i], key)) {
                    values[i] = value;
                    return;
                }
            } else if (free < 0) {
                free = i;
            }
        }
        if (free < 0) {
            Object[] oldKeys = keys;
            Object[] oldValues = values;
            keys = new Object[oldKeys.length * 2 + 1];
            values = new Object[keys.length];
            metadata = new long[((keys.length + 15) & ~7) >> 3];
            clear();
            for (int i = 0; i < oldKeys.length; i++) {
                keys[i] = oldKeys[i];
                values[i] = oldValues[i];
                control(i, (oldKeys[i] == null ? 0 : oldKeys[i].hashCode()) & 0x7F);
            }
            size = oldKeys.length;
            free = oldKeys.length;
        }
        keys[free] = key;
        values[free] = value;
        control(free, (key == null ? 0 : key.hashCode()) & 0x7F);
        size++;
    }

    /** Takes key out; gives its value, or null when it was not there. */
    public final Object remove(Object key) {
        for (int i = 0; i < keys.length; i++) {
            if (full(i) && java.util.Objects.equals(keys[i], key)) {
                Object value = values[i];
                keys[i] = null;
                values[i] = null;
                control(i, 0x80);
                size--;
                return value;
            }
        }
        return null;
    }

    private boolean full(int slot) {
        return (metadata[slot >> 3] >> ((slot & 7) << 3) & 0xFFL) < 0x80;
    }

    private void control(int slot, long value) {
        int shift = (slot & 7) << 3;
        metadata[slot >> 3] = (metadata[slot >> 3] & ~(0xFFL << shift)) | (value << shift);
    }
}
