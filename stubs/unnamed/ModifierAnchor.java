package unnamed;

/** Stands in for the tail Modifier.Node of Compose's inner coordinator: owner is that coordinator. */
public final class ModifierAnchor extends ModifierNode {
    public int depth;
    public NodeCoordinator owner;
}
