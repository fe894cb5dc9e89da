package unnamed;

/** Stands in for an entry of KeyedCache; no member of it is read here. */
public final class KeyedCacheEntry {
}
