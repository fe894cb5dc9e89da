package unnamed;

/** Stands in for CameraX's ImageReaderProxy: c acquires the latest image, null when there is none. */
public interface ImageReaderProxy {
    CapturedImage c();
}
