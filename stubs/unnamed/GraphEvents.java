package unnamed;

/** Stands in for camera-pipe's GraphState: a camera graph starting, started, stopping or stopped. */
public enum GraphEvents {
    STARTING,
    STARTED,
    STOPPING,
    STOPPED
}
