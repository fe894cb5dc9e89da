/*
 * Builds one shared still-capture configuration when the class loads, from fixed defaults: four
 * maximum images, still-capture mode, buffer format 0, a default image input paired with the
 * default capture bundle, and an unspecified range.
 */
package unnamed;

public final class CameraConfigs{

    public static final StillCaptureConfig stillCaptureConfig;

    static {
        Integer DEFAULT_MAX_IMAGES = 4;
        CaptureMode DEFAULT_CAPTURE_MODE = CaptureMode.STILL_CAPTURE;
        // The same format 0 goes into both InputOptions.INPUT_FORMAT and
        // StillCaptureConfig.BUFFER_FORMAT, so the two keys start equal.
        Integer DEFAULT_BUFFER_FORMAT = 0;
        CaptureBundle DEFAULT_CAPTURE_BUNDLE = CaptureBundle.DEFAULT;

        // default configs for still capture builder.
        ConfigBuilder STILL_CAPTURE_CONFIG = new ConfigBuilder((byte) 4);
        MutableConfig config = STILL_CAPTURE_CONFIG.config;
        config.insert(ImageOptions.MAX_IMAGES, DEFAULT_MAX_IMAGES);
        config.insert(ImageOptions.CAPTURE_MODE, DEFAULT_CAPTURE_MODE);
        config.insert(InputOptions.INPUT_FORMAT, DEFAULT_BUFFER_FORMAT);
        ImageInput imageInput;


        imageInput = new ImageInput(EmptyHolder.DEFAULT_INPUT, DEFAULT_CAPTURE_BUNDLE);

        config.insert(InputOptions.IMAGE_INPUT,imageInput);
        config.insert(StillCaptureConfig.BUFFER_FORMAT, DEFAULT_BUFFER_FORMAT);
        config.insert(RangeOptions.RANGE, Ranges.UNSPECIFIED);

        stillCaptureConfig = new StillCaptureConfig(Configs.from(config));
    }
}
