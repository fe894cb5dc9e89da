package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for a keyed cache: entries by key, guarded by the lock. */
public final class KeyedCache {
    public final Object lock = new Object();
    public final Map<Object, Object> entries = new HashMap<>();
}
