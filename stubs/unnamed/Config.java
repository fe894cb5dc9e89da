package unnamed;

import java.util.Map;

/** Stands in for camera-pipe's request metadata: the values a capture request was made with, by key. */
public final class Config {
    public final Map<Object, Object> values;

    public Config(Map<Object, Object> values) {
        this.values = values;
    }

    public Object retrieve(Object key, Object fallback) {
        Object value = values.get(key);
        return value != null ? value : fallback;
    }
}
