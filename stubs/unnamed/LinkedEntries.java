package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Stands in for androidx.collection MutableOrderedScatterSet's storage: keys by slot, and for each
 * slot a link word with the previous slot in bits 0-30 and the next in bits 31-61
 * (Integer.MAX_VALUE for none); head is the first slot in insertion order.
 */
public final class LinkedEntries {
    private static final long NONE = Integer.MAX_VALUE;

    public Object[] keys = new Object[8];
    public long[] links = new long[8];
    public int head = Integer.MAX_VALUE;
    public int tail = Integer.MAX_VALUE;
    private int used;
    private final HashMap<Object, Integer> slots = new HashMap<>();

    public final int getSize() {
        return slots.size();
    }

    public final boolean contains(Object element) {
        return slots.containsKey(element);
    }

    public final boolean add(Object element) {
        if (slots.containsKey(element)) return false;
        if (used == keys.length) {
            keys = Arrays.copyOf(keys, used * 2);
            links = Arrays.copyOf(links, used * 2);
        }
        int slot = used++;
        keys[slot] = element;
        links[slot] = (NONE << 31) | (tail & NONE);
        if (tail != Integer.MAX_VALUE) {
            links[tail] = (links[tail] & NONE) | ((long) slot << 31);
        } else {
            head = slot;
        }
        tail = slot;
        slots.put(element, slot);
        return true;
    }

    public final boolean remove(Object element) {
        Integer found = slots.remove(element);
        if (found == null) return false;
        int slot = found;
        int prev = (int) (links[slot] & NONE);
        int next = (int) (links[slot] >> 31 & NONE);
        if (prev != Integer.MAX_VALUE) {
            links[prev] = (links[prev] & NONE) | ((long) next << 31);
        } else {
            head = next;
        }
        if (next != Integer.MAX_VALUE) {
            links[next] = (links[next] & ~NONE) | prev;
        } else {
            tail = prev;
        }
        keys[slot] = null;
        return true;
    }
}
