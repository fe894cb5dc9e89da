package unnamed;

public abstract class AppConfigOptions {
    /**
     * Option keyed by this string, with values of type CaptureRequestConfigurator.
     */
    public static final ConfigOption CAPTURE_REQUEST_CONFIGURATOR = new ConfigOption("camerax.core.appConfig.captureRequestConfigurator", CaptureRequestConfigurator.class, null);
}
