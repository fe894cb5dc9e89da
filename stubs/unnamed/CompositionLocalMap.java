package unnamed;

import java.util.HashMap;

/**
 * Stands in for Compose's PersistentCompositionLocalMap: the locals provided where a group is
 * composed (Composition, LocalMap and LocalsMap are its names in some files). It is never changed;
 * plus gives a new map.
 */
public final class CompositionLocalMap implements Composition, LocalMap, LocalsMap {
    static final CompositionLocalMap EMPTY = new CompositionLocalMap(new HashMap<>());

    private final HashMap<LocalKey, Object> values;

    private CompositionLocalMap(HashMap<LocalKey, Object> values) {
        this.values = values;
    }

    CompositionLocalMap plus(ProvidedValue[] provided) {
        HashMap<LocalKey, Object> map = new HashMap<>(values);
        for (ProvidedValue p : provided) {
            map.put(p.key, p.value);
        }
        return new CompositionLocalMap(map);
    }

    public Object get(LocalKey key) {
        return values.containsKey(key) ? values.get(key) : key.defaultValue();
    }

    boolean sameAs(CompositionLocalMap other) {
        if (other.values.size() != values.size()) {
            return false;
        }
        for (LocalKey k : values.keySet()) {
            if (!other.values.containsKey(k) || !kotlin.jvm.internal.Intrinsics.areEqual(other.values.get(k), values.get(k))) {
                return false;
            }
        }
        return true;
    }
}
