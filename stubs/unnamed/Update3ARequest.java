package unnamed;

/** Stands in for a 3A update request of CameraX's State3AControl: T is its id, newer ones higher. */
public final class Update3ARequest {
    public final long T;

    public Update3ARequest(long id) {
        this.T = id;
    }
}
