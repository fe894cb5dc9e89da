package unnamed;

/** Stands in for camera-pipe-integration's camera settings: which camera ids may be opened (null for all). */
public final class CameraSettings {
    public final java.util.Set<String> availableCameraIds;

    public CameraSettings(java.util.Set<String> availableCameraIds) {
        this.availableCameraIds = availableCameraIds;
    }
}
