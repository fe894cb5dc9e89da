package unnamed;

public abstract class AppConfigOptions {
    /**
     * Option keyed by this string, with values of type rp.
     */
    public static final oh CAPTURE_REQUEST_CONFIGURATOR = new oh("camerax.core.appConfig.captureRequestConfigurator", rp.class, null);
}
