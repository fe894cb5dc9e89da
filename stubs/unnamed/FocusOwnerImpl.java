package unnamed;

/** Stands in for Compose's FocusOwnerImpl as the code calls it: g moves the focus in a direction. */
public interface FocusOwnerImpl extends FocusOwner {
    boolean g(int direction, boolean force);
}
