package unnamed;

/**
 * Stands in for Compose's LayoutNodeLayoutDelegate and its measure-pass delegate (one object here:
 * measurePass is itself): the node's layout state, the remeasure flags an alignment-line query sets,
 * and laying out the children so their alignment lines are known.
 */
public final class NodeLayoutDelegate {
    public final LayoutNode layoutNode;
    public final NodeLayoutDelegate measurePass = this;
    public final MeasureState measureState = new MeasureState();
    public final MeasureState layoutState = measureState;
    public UsageState usage = UsageState.NotUsed;
    public boolean lookaheadRemeasure;
    public boolean remeasureOuter;
    /** Set when the node is placed again. */
    public boolean changed;
    private final Session session = new Session(null);

    public NodeLayoutDelegate(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public void markChanged() {
        changed = true;
    }

    public Session getSession() {
        return session;
    }

    /** Remeasures the inner box if asked to, then places the children and clears the requests. */
    public void layoutChildren() {
        NodeCoordinator wrapper = layoutNode.nodes.wrapper;
        if (wrapper != null && wrapper.result != null) {
            if (measureState.measureRequested) {
                wrapper.measure(wrapper.constraints);
            }
            if (wrapper.result.placement != null) {
                wrapper.result.placement.invoke(new PlacementScope(LayoutDirection.Ltr));
            }
        }
        measureState.measureRequested = false;
        measureState.layoutRequested = false;
    }
}
