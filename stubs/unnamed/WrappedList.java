package unnamed;

import java.util.AbstractList;
import java.util.List;

/** Stands in for a stable read-only wrapper of a list kept across recompositions. */
public final class WrappedList extends AbstractList {
    public final List list;

    public WrappedList(List list) {
        this.list = list;
    }

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }
}
