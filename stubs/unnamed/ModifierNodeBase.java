package unnamed;

/** Stands in for Compose's Modifier.Node under the name TraversablePrefetchStateNode extends. */
public abstract class ModifierNodeBase extends ModifierNode {
}
