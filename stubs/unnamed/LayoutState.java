package unnamed;

/** Stands in for Compose's LayoutNode.LayoutState: whether a node is being measured. */
public enum LayoutState {
    Measuring,
    Idle
}
