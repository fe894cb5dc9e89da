package unnamed;

/** Stands in for Compose's FocusTargetNode as the focus search sees it: a focusable node and its state. */
public abstract class FocusTarget extends ModifierNode {
    public FocusState focusState = FocusState.Inactive;

    public FocusState getFocusState() {
        return focusState;
    }

    /** Bounds of the target's layout node in the host view's pixels. */
    public FocusCandidateBox focusRect() {
        android.graphics.RectF r = layoutNode.boundsInRoot();
        return new FocusCandidateBox(r.left, r.top, r.right, r.bottom);
    }
}
