package unnamed;

/** Stands in for CameraX's still-capture input defaults: the input source and the captures taken per still. */
public final class ImageInput {
    public final Object source;
    public final CaptureBundle bundle;

    public ImageInput(Object source, CaptureBundle bundle) {
        this.source = source;
        this.bundle = bundle;
    }
}
