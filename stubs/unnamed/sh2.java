package unnamed;

/** Stands in for androidx.arch.core SafeIterableMap.SupportRemove: a is told an entry is being removed. */
public abstract class sh2 {
    public abstract void a(qh2 entry);
}
