package unnamed;

/** Stands in for CameraX's ImageCaptureConfig: still capture options, fixed once built. */
public final class StillCaptureConfig {
    public static final ConfigOption BUFFER_FORMAT = new ConfigOption("camerax.core.imageCapture.bufferFormat", Integer.class, null);

    public final OptionSnapshot config;

    public StillCaptureConfig(OptionSnapshot config) {
        this.config = config;
    }
}
