package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for CameraX's CameraRepository: under its lock, the cameras by id, those being
 * released, the future of the running deinit and its completer.
 */
public final class CameraRegistry {
    public final Object lock = new Object();
    public final Map<String, ReleasableCamera> cameras = new LinkedHashMap<>();
    public final Set<ReleasableCamera> releasing = new HashSet<>();
    public ListeningFuture deinitFuture;
    public FutureCompleter deinitCompleter;
}
