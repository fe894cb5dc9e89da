package unnamed;

/** Stands in for CameraX's image input option keys: the input format and the still-capture input. */
public final class InputOptions {
    public static final oh INPUT_FORMAT = new oh("camerax.core.imageInput.inputFormat", Integer.class, null);
    public static final oh IMAGE_INPUT = new oh("camerax.core.imageCapture.imageInput", ImageInput.class, null);

    private InputOptions() {
    }
}
