package unnamed;

/** Stands in for a camera-pipe graph listener registration: the listener and the graph it listens to. */
public final class ListenerEntry {
    public interface Listener {
        void onStateChanged(CameraGraph graph, GraphEvents state);
    }

    public final Listener listener;
    private final CameraGraph graph;

    public ListenerEntry(Listener listener, CameraGraph graph) {
        this.listener = listener;
        this.graph = graph;
    }

    public CameraGraph graph() {
        return graph;
    }
}
