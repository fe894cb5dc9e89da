package unnamed;

/** Stands in for CameraX's CameraControl.OperationCanceledException: an operation given up before it finished. */
public final class CameraControlException extends Exception {
    public CameraControlException(String message) {
        super(message);
    }
}
