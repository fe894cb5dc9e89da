package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for CameraX's OptionsBundle: a fixed copy of a use case's options. */
public final class OptionSnapshot {
    public final Map<Object, Object> options;

    private OptionSnapshot(Map<Object, Object> options) {
        this.options = options;
    }

    public static OptionSnapshot from(MutableConfig config) {
        return new OptionSnapshot(Collections.unmodifiableMap(new LinkedHashMap<>(config.options)));
    }
}
