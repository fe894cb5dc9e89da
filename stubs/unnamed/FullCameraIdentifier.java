package unnamed;

/** Stands in for CameraX's CameraIdentifier: a camera id with its optional physical and compatibility ids. */
public final class FullCameraIdentifier {
    public final String cameraId;
    public final String physicalId;
    public final String compatibilityId;

    public FullCameraIdentifier(String cameraId, String physicalId, String compatibilityId) {
        this.cameraId = cameraId;
        this.physicalId = physicalId;
        this.compatibilityId = compatibilityId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FullCameraIdentifier && cameraId.equals(((FullCameraIdentifier) other).cameraId) && java.util.Objects.equals(physicalId, ((FullCameraIdentifier) other).physicalId);
    }

    @Override
    public int hashCode() {
        return cameraId.hashCode();
    }

    @Override
    public String toString() {
        return "CameraIdentifier{cameraId=" + cameraId + (physicalId != null ? ", physicalId=" + physicalId : "") + "}";
    }
}
