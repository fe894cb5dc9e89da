package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stands in for camera-pipe's CameraGraph: its listeners, request queue, the surfaces set on its streams, and whether it is closed. */
public final class CameraGraph {
    public final String name;
    public final AtomicBoolean closed = new AtomicBoolean();
    public final GraphListenerHub listenerHub = new GraphListenerHub();
    public final RequestQueue requestQueue = new RequestQueue();
    public final Map<Object, SurfaceHandle> surfaces = new LinkedHashMap<>();

    public CameraGraph(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
