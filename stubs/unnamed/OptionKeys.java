package unnamed;

/** Stands in for the request metadata key under which CameraX carries a request's TagBundle. */
public final class OptionKeys {
    public static final ConfigOption OPTION_TAG = new ConfigOption("camerax.captureConfig.tagBundle", OptionValue.class, null);
}
