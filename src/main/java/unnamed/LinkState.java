package unnamed;

/**
 * A link is either started or stopped; a relay connection is connecting, connected or disconnected.
 */
public enum LinkState {
    LinkStarted,
    LinkStopped,
    Connecting,
    Connected,
    Disconnected
}
