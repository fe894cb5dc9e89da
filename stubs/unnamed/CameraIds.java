package unnamed;

/** Stands in for camera-pipe's CameraId printing: a camera id as it appears in trace sections and logs. */
public final class CameraIds {
    public static String withPrefix(String cameraId) {
        return "Camera-" + cameraId;
    }
}
