package unnamed;

/** Stands in for androidx.arch.core SafeIterableMap.Entry: the next entry and the previous one. */
public final class SafeIterableEntry {
    public final Object key;
    public Object value;
    public SafeIterableEntry next;
    public SafeIterableEntry previous;

    public SafeIterableEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
