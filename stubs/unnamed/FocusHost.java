package unnamed;

/** Stands in for Compose's Owner as the focus search reaches it: the owner of the focus. */
public interface FocusHost {
    FocusManager getFocusOwner();
}
