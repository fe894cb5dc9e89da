package unnamed;

/** Stands in for CameraX's UseCase as a camera is told of its state changes; no member is called. */
public interface Listener {
}
