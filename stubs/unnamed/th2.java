package unnamed;

/** Stands in for androidx.arch.core SafeIterableMap: T is its first entry. */
public class th2 {
    public qh2 T;
}
