package unnamed;

// Stands in for a collection-library key policy: prunes a tracked set by key and compares elements by key.
public interface KeyRetention {
    void pruneEntries(TrackedSet set);

    boolean equalKeys(Object a, Object b);
}
