package unnamed;

// Stand-in for a lazy-layout prefetch request handle (nothing is prefetched, see PrefetchState).
public interface PrefetchHandle {
}
