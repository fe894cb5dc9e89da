package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Stands in for camera-pipe's controller of a camera's output streams: closeStream closes them, once. */
public final class StreamController {
    public final List<CloseableSession> outputs = new CopyOnWriteArrayList<>();
    public final AtomicBoolean closed = new AtomicBoolean();

    public static void closeStream(StreamController controller) {
        if (controller.closed.compareAndSet(false, true)) {
            for (CloseableSession output : controller.outputs) {
                output.close();
            }
        }
    }
}
