package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;

/**
 * Stands in for Compose's SnapshotStateList (mutableStateListOf): a list whose reads during
 * composition are observed and whose changes make the readers compose again.
 */
public final class LabelSet extends AbstractList<Object> {
    private final ArrayList<Object> items = new ArrayList<>();
    private final Observed observed = new Observed();

    /** The read/write observation of the list as a whole. */
    private static final class Observed extends SnapshotState {
    }

    @Override
    public Object get(int index) {
        observed.recordRead();
        return items.get(index);
    }

    @Override
    public int size() {
        observed.recordRead();
        return items.size();
    }

    @Override
    public Object set(int index, Object element) {
        Object old = items.set(index, element);
        observed.changed();
        return old;
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        modCount++;
        observed.changed();
    }

    @Override
    public Object remove(int index) {
        Object old = items.remove(index);
        modCount++;
        observed.changed();
        return old;
    }
}
