package unnamed

/** ProduceStateScope as ResolverFetchCoroutine names it. */
typealias ValueScope = ProduceStateScope
