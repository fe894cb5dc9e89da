package unnamed;

// Stands in for androidx.collection's MutableOrderedScatterSet: an insertion-ordered set over LinkedEntries.
public final class TrackedSet {
    public final LinkedEntries entries = new LinkedEntries();

    public boolean remove(Object element) {
        return entries.remove(element);
    }
}
