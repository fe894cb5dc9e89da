package unnamed;

/** Stands in for Compose's DelegatingNode: a node that hands its work to delegate. */
public abstract class DelegatingNode extends ModifierNode {
    public ModifierNode delegate;
}
