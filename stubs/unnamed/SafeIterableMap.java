package unnamed;

/** Stands in for androidx.arch.core SafeIterableMap: start is its first entry. */
public class SafeIterableMap {
    public SafeIterableEntry start;
}
