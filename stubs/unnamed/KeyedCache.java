package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for a keyed cache: entries (d) by key, guarded by the lock c. */
public final class KeyedCache {
    public final Object c = new Object();
    public final Map<Object, Object> d = new HashMap<>();
}
