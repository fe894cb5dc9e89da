package unnamed;

/** Stands in for CameraX's CameraControl.OperationCanceledException. */
public final class nr extends Exception {
    public nr(String message) {
        super(message);
    }
}
