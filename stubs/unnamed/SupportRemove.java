package unnamed;

/** Stands in for androidx.arch.core SafeIterableMap.SupportRemove: supportRemove is told an entry is being removed. */
public abstract class SupportRemove {
    public abstract void supportRemove(SafeIterableEntry entry);
}
