package unnamed;

/** Stands in for CameraIdentifier's companion: m makes one, refusing a blank camera id. */
public final class CameraIdentifierFactory {
    public static us m(String cameraId, String physicalId, String compatibilityId) {
        if (cameraId == null || cameraId.trim().isEmpty()) {
            throw new IllegalArgumentException("Camera id must not be blank: '" + cameraId + "'");
        }
        return new us(cameraId, physicalId, compatibilityId);
    }
}
