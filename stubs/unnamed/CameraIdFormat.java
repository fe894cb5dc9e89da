package unnamed;

/** Stands in for CameraPipe's CameraId value class: b is its toString. */
public final class CameraIdFormat {
    public static String b(String value) {
        return "CameraId(value=" + value + ")";
    }
}
