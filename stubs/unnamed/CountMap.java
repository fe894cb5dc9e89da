package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stands in for androidx.collection MutableObjectIntMap as the slot reuse policy reads it:
 * indexOf gives the slot of a key (negative when absent), values[slot] its count, put sets it.
 */
public final class CountMap {
    public Object[] keys = new Object[8];
    public int[] values = new int[8];
    public int size;

    public final int indexOf(Object key) {
        for (int slot = 0; slot < size; slot++) {
            if (Objects.equals(keys[slot], key)) return slot;
        }
        return -1;
    }

    public final void put(int value, Object key) {
        int slot = indexOf(key);
        if (slot < 0) {
            if (size == keys.length) {
                keys = Arrays.copyOf(keys, size * 2);
                values = Arrays.copyOf(values, size * 2);
            }
            slot = size++;
            keys[slot] = key;
        }
        values[slot] = value;
    }

    public final void clear() {
        Arrays.fill(keys, 0, size, null);
        size = 0;
    }
}
