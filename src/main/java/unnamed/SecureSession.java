package unnamed;

/**
 * The encrypted link with one number, as the conversation screen sees it: peerId is the number the
 * link records, timers and typing times are kept under.
 */
public final class SecureSession {
    public final String peerId;
    public final LinkPeer peer;

    public SecureSession(LinkPeer peer) {
        this.peer = peer;
        this.peerId = peer.number;
    }

    /** Established once the peer's keys are ready and the peer has not left. */
    public boolean isEstablished() {
        return this.peer.ready && this.peer.leftAt == 0L;
    }
}
