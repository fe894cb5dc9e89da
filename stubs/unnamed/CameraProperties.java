package unnamed;

/** Stands in for camera-pipe-integration's CameraProperties: a camera's id and metadata. */
public final class CameraProperties {
    public final String cameraId;
    public final CameraInfo metadata;

    public CameraProperties(String cameraId, CameraInfo metadata) {
        this.cameraId = cameraId;
        this.metadata = metadata;
    }
}
