package unnamed;

/** Stands in for CameraX's ImageCapture option keys. */
public final class ImageOptions {
    public static final ConfigOption MAX_IMAGES = new ConfigOption("camerax.core.imageCapture.maxCaptureStages", Integer.class, null);
    /**
     * CameraX keys capture mode to an int, not CaptureMode.
     */
    public static final ConfigOption CAPTURE_MODE = new ConfigOption("camerax.core.imageCapture.captureMode", CaptureMode.class, null);

    private ImageOptions() {
    }
}
