package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for CameraX's MutableOptionsBundle: a use case's options while they are being set. */
public final class MutableConfig {
    public final Map<Object, Object> options = new LinkedHashMap<>();

    public void insert(Object option, Object value) {
        options.put(option, value);
    }
}
