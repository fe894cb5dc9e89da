package unnamed;

/** Stands in for a camera-pipe capture session or stream that can be closed. */
public interface CloseableSession {
    void close();
}
