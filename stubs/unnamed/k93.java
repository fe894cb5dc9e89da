package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for CameraX's UseCaseCameraRequestControl: c sets capture-request parameters of a type
 * (kept per type, the newer value of a key wins) and gives a deferred completed once they apply.
 */
public final class k93 {
    public final Map<j93, Map> parameters = new LinkedHashMap<>();

    public final de0 c(Map values, j93 type, i93 priority) {
        synchronized (parameters) {
            parameters.computeIfAbsent(type, t -> new LinkedHashMap()).putAll(values);
        }
        de0 applied = new de0();
        applied.a(kotlin.Unit.INSTANCE);
        return applied;
    }
}
