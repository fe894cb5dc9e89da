package unnamed;

/** Stands in for a camera's reported state (CameraX CameraState); no member is called. */
public interface CameraState {
}
