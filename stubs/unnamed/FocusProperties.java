package unnamed;

/** Stands in for Compose's FocusProperties of a focus target: whether it can take the focus. */
public final class FocusProperties {
    public boolean canFocus = true;
}
