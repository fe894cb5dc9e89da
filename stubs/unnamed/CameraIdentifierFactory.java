package unnamed;

/** Stands in for CameraIdentifier's companion: create makes one, refusing a blank camera id. */
public final class CameraIdentifierFactory {
    public static FullCameraIdentifier create(String cameraId, String physicalId, String compatibilityId) {
        if (cameraId == null || cameraId.trim().isEmpty()) {
            throw new IllegalArgumentException("Camera id must not be blank: '" + cameraId + "'");
        }
        return new FullCameraIdentifier(cameraId, physicalId, compatibilityId);
    }
}
