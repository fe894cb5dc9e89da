package unnamed;

/** Stands in for CameraX's CameraInternal: a releases the camera; the future completes once it is released. */
public interface ReleasableCamera {
    ListeningFuture a();
}
