package unnamed;

/** Stands in for androidx.arch.core SafeIterableMap.Entry: V is the next entry, W the previous one. */
public final class qh2 {
    public final Object key;
    public Object value;
    public qh2 V;
    public qh2 W;

    public qh2(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
