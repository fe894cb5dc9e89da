package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stands in for camera-pipe's graph listener fan-out: the graph's last state (status) and its listeners. */
public final class GraphListenerHub {
    public static final class Status {
        public volatile GraphEvents value = GraphEvents.STOPPED;

        public void update(GraphEvents state) {
            value = state;
        }
    }

    public final Status status = new Status();
    public final List<ListenerEntry> listeners = new CopyOnWriteArrayList<>();
}
