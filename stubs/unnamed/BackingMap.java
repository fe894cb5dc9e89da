package unnamed;

import java.util.LinkedHashMap;

/** Stands in for Kotlin's MapBuilder behind a set builder: the keys in insertion order (count of them); seal ends the building. */
public final class BackingMap {
    public final LinkedHashMap<Object, Boolean> map;
    public int count;
    public boolean sealed;

    public BackingMap(int capacity) {
        this.map = new LinkedHashMap<>(Math.max(capacity, 1));
    }

    public boolean add(Object key) {
        if (sealed) {
            throw new UnsupportedOperationException();
        }
        boolean added = map.put(key, Boolean.TRUE) == null;
        count = map.size();
        return added;
    }

    public void seal() {
        sealed = true;
    }
}
