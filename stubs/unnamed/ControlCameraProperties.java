package unnamed;

/** Stands in for CameraX's CameraProperties as State3AControl reads it: a the camera id, b its metadata. */
public final class ControlCameraProperties {
    public final String a;
    public final CameraMetadata b;

    public ControlCameraProperties(String cameraId, CameraMetadata metadata) {
        this.a = cameraId;
        this.b = metadata;
    }
}
