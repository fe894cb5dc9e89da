package unnamed;

/** Stands in for androidx.arch.core SafeIterableMap: T is its first entry. */
public class SafeIterableMap {
    public SafeIterableEntry T;
}
