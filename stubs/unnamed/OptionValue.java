package unnamed;

import java.util.Collections;
import java.util.Map;

/** Stands in for CameraX's TagBundle: tags attached to a capture request, by name. */
public final class OptionValue {
    public static final OptionValue EMPTY = new OptionValue(Collections.emptyMap());

    public final Map<String, Object> map;

    public OptionValue(Map<String, Object> map) {
        this.map = map;
    }
}
