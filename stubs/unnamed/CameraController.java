package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

/** Stands in for camera-pipe-integration's UseCaseCamera graph context: its graph, streams by surface, and the camera state it reports. */
public final class CameraController {
    public static final class Operations {
        public volatile CameraGraph currentGraph;
    }

    public final Operations operations = new Operations();
    public final GraphStateHolder stateHolder = new GraphStateHolder();
    public final Lazy graphLazy;
    public final Lazy streamMap;

    public CameraController(Lazy graph, Lazy streamMap) {
        this.graphLazy = graph;
        this.streamMap = streamMap;
    }

    public CameraGraph graph() {
        return (CameraGraph) graphLazy.getValue();
    }

    /** The streams of those surfaces that have one, in order. */
    public List<Object> streamsFor(List surfaces) {
        Map streams = (Map) streamMap.getValue();
        List<Object> found = new ArrayList<>();
        for (Object surface : surfaces) {
            Object stream = streams.get(surface);
            if (stream != null) {
                found.add(stream);
            }
        }
        return found;
    }
}
