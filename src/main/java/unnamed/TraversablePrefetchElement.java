/*
 * Modifier element that carries a PrefetchState. create makes a TraversablePrefetchStateNode
 * holding it, and update reassigns it on an existing node. Equality and hash depend on
 * prefetchState alone, so two elements with equal states count as the same element.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

final class TraversablePrefetchElement extends ModifierNodeElement {

    public final PrefetchState prefetchState;

    public TraversablePrefetchElement(PrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final ModifierNode create() {
        TraversablePrefetchStateNode node = new TraversablePrefetchStateNode();
        node.prefetchState = this.prefetchState;
        return node;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraversablePrefetchElement)) {
            return false;
        }
        return Intrinsics.areEqual(this.prefetchState, ((TraversablePrefetchElement) other).prefetchState);
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        ((TraversablePrefetchStateNode) modifierNode).prefetchState = this.prefetchState;
    }

    @Override
    public final int hashCode() {
        // Matches equals, which likewise compares only prefetchState.
        return this.prefetchState.hashCode();
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ")";
    }
}
