package unnamed;

/** Stands in for Compose's requireOwner on a focus node. */
public final class FocusUtils {
    private FocusUtils() {
    }

    public static FocusHost requireHost(FocusTarget target) {
        ComposeHostView host = target.layoutNode != null ? target.layoutNode.getOwner() : null;
        if (host == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return host;
    }
}
