package unnamed;

/** Stands in for CameraX's CameraControl.OperationCanceledException. */
public final class OperationCanceledError extends Exception {
    public OperationCanceledError(String message) {
        super(message);
    }
}
