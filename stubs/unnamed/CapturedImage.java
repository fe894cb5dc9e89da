package unnamed;

/** Stands in for CameraX's ImageProxy: i gives its image info; close lets the frame go. */
public interface CapturedImage extends AutoCloseable {
    @Override
    void close();

    CaptureImageInfo i();
}
