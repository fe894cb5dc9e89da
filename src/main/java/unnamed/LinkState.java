package unnamed;

/**
 * A link is either started or stopped; no other state exists.
 */
public enum LinkState {
    LinkStarted,
    LinkStopped
}
