package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for Compose's SaveableStateRegistryImpl: built from the values restored after a
 * recreation and the check canBeSaved (a kotlin Function1 giving a Boolean).
 */
public final class StateProvider implements SaverState {
    private final Map<String, List<Object>> restored;
    private final Function1 check;
    private final Map<String, List<Function0>> providers = new HashMap<>();

    public StateProvider(Map restored, Function1 canBeSaved) {
        this.restored = restored != null ? new HashMap<>(restored) : new HashMap<>();
        this.check = canBeSaved;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return (Boolean) check.invoke(value);
    }

    @Override
    public Object consumeRestored(String key) {
        List<Object> list = restored.remove(key);
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() > 1) {
            restored.put(key, new ArrayList<>(list.subList(1, list.size())));
        }
        return list.get(0);
    }

    @Override
    public Disposable registerProvider(String key, Function0 provider) {
        // Compose rejects an empty or blank key here; this stub accepts any key.
        providers.computeIfAbsent(key, k -> new ArrayList<>()).add(provider);
        return () -> {
            List<Function0> list = providers.get(key);
            if (list != null) {
                list.remove(provider);
                if (list.isEmpty()) {
                    providers.remove(key);
                }
            }
        };
    }

    @Override
    public Map performSave() {
        HashMap<String, List<Object>> map = new HashMap<>(restored);
        for (Map.Entry<String, List<Function0>> e : providers.entrySet()) {
            ArrayList<Object> values = new ArrayList<>();
            for (Function0 p : e.getValue()) {
                Object v = p.invoke();
                if (v != null && !canBeSaved(v)) {
                    // Compose throws IllegalStateException for this; this stub throws
                    // IllegalArgumentException.
                    throw new IllegalArgumentException(v + " cannot be saved");
                }
                values.add(v);
            }
            map.put(e.getKey(), values);
        }
        return map;
    }
}
