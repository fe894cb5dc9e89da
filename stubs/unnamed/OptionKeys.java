package unnamed;

/** Stands in for the request metadata key under which CameraX carries a request's TagBundle. */
public final class OptionKeys {
    public static final oh OPTION_TAG = new oh("camerax.captureConfig.tagBundle", OptionValue.class, null);
}
