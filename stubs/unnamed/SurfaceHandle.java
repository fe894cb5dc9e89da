package unnamed;

/** Stands in for CameraX's DeferrableSurface: a surface counted by its users, unusable once closed. */
public final class SurfaceHandle {
    public int useCount;
    public boolean closed;

    public synchronized void incrementUseCount() throws ClosedSurfaceException {
        if (closed) {
            throw new ClosedSurfaceException("DeferrableSurface already closed.", this);
        }
        useCount++;
    }

    public synchronized void decrementUseCount() {
        if (useCount > 0) {
            useCount--;
        }
    }

    public synchronized void close() {
        closed = true;
    }
}
