package unnamed;

/** Stands in for CameraX's ImageReaderProxy: c acquires the latest image, null when there is none. */
public interface q31 {
    n31 c();
}
