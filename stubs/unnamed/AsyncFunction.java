package unnamed;

/** Stands in for CameraX's AsyncFunction: apply turns a value into a future. */
public interface AsyncFunction {
    ListeningFuture apply(Object input) throws Exception;
}
