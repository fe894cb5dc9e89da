package unnamed;

/** Stands in for CameraX's CameraIdentifier: a camera id with its optional physical and compatibility ids. */
public final class us {
    public final String a;
    public final String b;
    public final String c;

    public us(String cameraId, String physicalId, String compatibilityId) {
        this.a = cameraId;
        this.b = physicalId;
        this.c = compatibilityId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof us && a.equals(((us) other).a) && java.util.Objects.equals(b, ((us) other).b);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return "CameraIdentifier{cameraId=" + a + (b != null ? ", physicalId=" + b : "") + "}";
    }
}
