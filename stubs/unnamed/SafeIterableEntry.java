package unnamed;

/** Stands in for androidx.arch.core SafeIterableMap.Entry: V is the next entry, W the previous one. */
public final class SafeIterableEntry {
    public final Object key;
    public Object value;
    public SafeIterableEntry V;
    public SafeIterableEntry W;

    public SafeIterableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
