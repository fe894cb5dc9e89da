package unnamed;

/** Stands in for CameraX's ImageReaderProxy.OnImageAvailableListener: told when a source has an image. */
public interface ImageListener {
    void onImageAvailable(ImageSource source);
}
