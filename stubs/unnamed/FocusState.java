package unnamed;

/** Stands in for Compose's FocusStateImpl. */
public enum FocusState {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
