package unnamed;

/** Stands in for camera-pipe's kinds of resource to release on shutdown. */
public enum ShutdownKind {
    THREAD
}
