package unnamed;

/** Stands in for Compose's FocusTargetNode (Modifier.focusTarget). */
public class FocusTargetNode extends FocusTarget {
    public final FocusProperties focusProperties = new FocusProperties();

    public FocusProperties getFocusProperties() {
        return focusProperties;
    }

    @Override
    public void onDetach() {
        ComposeHostView host = layoutNode != null ? layoutNode.getOwner() : null;
        if (host != null && host.focusManager.getActiveTarget() == this) {
            host.focusManager.clear();
        }
    }
}
