package unnamed;

/** Stands in for CameraX's FutureCallback: told how a future ended; most users only care about failures. */
public interface FailureCallback {
    default void onSuccess(Object result) {}

    void onFailure(Throwable t);
}
