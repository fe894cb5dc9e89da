package unnamed;

/** Stands in for CameraX's ImageCapture option keys. */
public final class ImageOptions {
    public static final oh MAX_IMAGES = new oh("camerax.core.imageCapture.maxCaptureStages", Integer.class, null);
    public static final oh CAPTURE_MODE = new oh("camerax.core.imageCapture.captureMode", CaptureMode.class, null);

    private ImageOptions() {
    }
}
