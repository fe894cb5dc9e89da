package unnamed;

import java.util.Arrays;

/** Stands in for androidx.collection MutableObjectList: items (also content) holds the first size elements. */
public final class ItemList {
    public Object[] items;
    public Object[] content;
    public int size;

    public ItemList(int capacity) {
        items = new Object[capacity];
        content = items;
    }

    public final boolean add(Object element) {
        if (size == items.length) {
            items = Arrays.copyOf(items, Math.max(4, size * 2));
            content = items;
        }
        items[size++] = element;
        return true;
    }
}
