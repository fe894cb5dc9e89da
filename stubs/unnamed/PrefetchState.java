package unnamed;

// Stand-in for LazyLayoutPrefetchState. The list stand-in composes every item, so nothing is prefetched
// and the state carries no data; elements compare it by identity.
public final class PrefetchState {
}
