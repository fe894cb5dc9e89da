package unnamed;

/** Stands in for Compose's FocusRequester: requestFocus focuses the target of the node it is attached to. */
public final class FocusHandle {
    LayoutNode node;

    public void requestFocus() {
        if (node == null || node.getOwner() == null) {
            return;
        }
        java.util.List<FocusTarget> targets = new java.util.ArrayList<>();
        FocusSearch.collect(node, targets);
        if (!targets.isEmpty()) {
            node.getOwner().focusManager.focus(targets.get(0));
        }
    }
}
