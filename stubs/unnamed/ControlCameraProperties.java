package unnamed;

/** Stands in for CameraX's CameraProperties as State3AControl reads it: a the camera id, b its metadata. */
public final class ControlCameraProperties {
    public final String a;
    public final gt b;

    public ControlCameraProperties(String cameraId, gt metadata) {
        this.a = cameraId;
        this.b = metadata;
    }
}
