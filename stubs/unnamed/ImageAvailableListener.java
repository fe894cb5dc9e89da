package unnamed;

/** Stands in for CameraX's ImageReaderProxy.OnImageAvailableListener: c is told a reader has an image. */
public interface ImageAvailableListener {
    void c(ImageReaderProxy reader);
}
