package unnamed;

/** Stands in for camera-pipe's CameraMetadata, the characteristics of one camera (read through CameraInfoImpl). */
public interface CameraInfo {
}
