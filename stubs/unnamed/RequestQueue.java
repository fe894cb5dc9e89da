package unnamed;

/** Stands in for camera-pipe's request queue of a graph: requests flow once it is started. */
public final class RequestQueue {
    public final Object lock = new Object();
    public boolean started;

    public void start() {
        started = true;
    }
}
