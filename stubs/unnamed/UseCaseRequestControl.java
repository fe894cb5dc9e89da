package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for CameraX's UseCaseCameraRequestControl: c sets capture-request parameters of a type
 * (kept per type, the newer value of a key wins) and gives a deferred completed once they apply.
 */
public final class UseCaseRequestControl {
    public final Map<RequestControlType, Map> parameters = new LinkedHashMap<>();

    public final CameraDeferred c(Map values, RequestControlType type, OptionPriority priority) {
        synchronized (parameters) {
            parameters.computeIfAbsent(type, t -> new LinkedHashMap()).putAll(values);
        }
        CameraDeferred applied = new CameraDeferred();
        applied.a(kotlin.Unit.INSTANCE);
        return applied;
    }
}
