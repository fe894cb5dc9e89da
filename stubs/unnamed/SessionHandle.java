package unnamed;

/** Stands in for camera-pipe's holder of the capture session it may have opened (session, null when none). */
public final class SessionHandle {
    public volatile CloseableSession session;
}
