package unnamed;

/** Stands in for camera-pipe's CameraBackend, the layer that opens cameras; no member is called. */
public interface CameraBackend {
}
