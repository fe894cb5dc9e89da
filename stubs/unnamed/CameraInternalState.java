package unnamed;

/** Stands in for CameraX's CameraInternal.State: where a camera is in its open/close cycle. */
public enum CameraInternalState {
    PENDING_OPEN,
    OPENING,
    OPEN,
    CLOSING,
    CLOSED
}
