package unnamed;

/** Stands in for Compose's FocusOwner, the owner's focus state; no member is called through it. */
public interface FocusOwner {
}
