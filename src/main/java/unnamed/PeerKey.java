package unnamed;

/** Identity of a chat's link peer; instances are compared by reference, never by content. */
public final class PeerKey {
}
