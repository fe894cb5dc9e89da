/*
 * Modifier node holding a mutable prefetch state, found during tree traversal through a fixed
 * class-name string key.
 */
package unnamed;

public final class TraversablePrefetchStateNode extends ModifierNodeBase implements TraversableContract {
    public PrefetchState prefetchState;

    @Override
    public final Object getTraverseKey() {
        return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
    }
}
