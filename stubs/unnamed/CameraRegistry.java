package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for CameraX's CameraRepository: under lock a, the cameras by id (b), those being
 * released (c), the future of the running deinit (d) and its completer (e).
 */
public final class CameraRegistry {
    public final Object a = new Object();
    public final Map<String, ReleasableCamera> b = new LinkedHashMap<>();
    public final Set<ReleasableCamera> c = new HashSet<>();
    public ListeningFuture d;
    public FutureCompleter e;
}
