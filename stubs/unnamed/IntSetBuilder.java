package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/** Stands in for Kotlin's SetBuilder (buildSet) of ints: added in order, read as a set once its backing is sealed; EMPTY is the empty one. */
public final class IntSetBuilder extends AbstractSet<Object> {
    public static final IntSetBuilder EMPTY = new IntSetBuilder(0);
    public final BackingMap backing;

    static {
        EMPTY.backing.seal();
    }

    public IntSetBuilder(int capacity) {
        this.backing = new BackingMap(capacity);
    }

    public boolean add(int value) {
        return backing.add(value);
    }

    @Override
    public Iterator<Object> iterator() {
        return backing.map.keySet().iterator();
    }

    @Override
    public int size() {
        return backing.count;
    }
}
