package unnamed;

/** Stands in for CameraX's image input option keys: the input format and the still-capture input. */
public final class InputOptions {
    public static final ConfigOption INPUT_FORMAT = new ConfigOption("camerax.core.imageInput.inputFormat", Integer.class, null);
    public static final ConfigOption IMAGE_INPUT = new ConfigOption("camerax.core.imageCapture.imageInput", ImageInput.class, null);

    private InputOptions() {
    }
}
