package unnamed;

import java.util.Arrays;

/** Stands in for Compose's SnapshotIdSet: an unchanging set of snapshot ids. */
public final class SnapshotIdSet {
    static final SnapshotIdSet EMPTY = new SnapshotIdSet(new long[0]);

    private final long[] ids;

    private SnapshotIdSet(long[] ids) {
        this.ids = ids;
    }

    boolean get(long id) {
        return Arrays.binarySearch(ids, id) >= 0;
    }

    SnapshotIdSet set(long id) {
        if (get(id)) {
            return this;
        }
        long[] more = Arrays.copyOf(ids, ids.length + 1);
        more[ids.length] = id;
        Arrays.sort(more);
        return new SnapshotIdSet(more);
    }

    SnapshotIdSet clear(long id) {
        int i = Arrays.binarySearch(ids, id);
        if (i < 0) {
            return this;
        }
        long[] less = new long[ids.length - 1];
        System.arraycopy(ids, 0, less, 0, i);
        System.arraycopy(ids, i + 1, less, i, ids.length - i - 1);
        return new SnapshotIdSet(less);
    }
}
