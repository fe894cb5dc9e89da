package unnamed;

/** Stands in for androidx.arch.core SafeIterableMap.SupportRemove: a is told an entry is being removed. */
public abstract class SupportRemove {
    public abstract void a(SafeIterableEntry entry);
}
