package unnamed;

/**
 * Stands in for Compose's Modifier.Node: the live node a ModifierNodeElement creates, in the chain
 * of its layout node (child is the next node inward).
 */
public abstract class ModifierNode {
    public ModifierNode node = this;
    public ModifierNode parent;
    public ModifierNode child;
    public int kindSet;
    public int aggregateChildKindSet;
    public boolean isAttached;
    public LayoutNode layoutNode;

    public void onAttach() {
    }

    public void onDetach() {
    }
}
