package unnamed;

import java.util.List;

/** Stands in for CameraX's ImageOutputConfig supported-resolutions option (a) and its getter with a fallback. */
public final class SupportedResolutionsOption {
    public static final ConfigOption a = new ConfigOption("camerax.core.imageOutput.supportedResolutions", List.class, null);

    private SupportedResolutionsOption() {
    }

    public static Object a(OptionSnapshot config, List valueIfMissing) {
        Object value = config.options.get(a);
        return value != null ? value : valueIfMissing;
    }
}
