package unnamed;

/** Stands in for a 3A update request of CameraX's State3AControl: id is its id, newer ones higher. */
public final class Update3ARequest {
    public final long id;

    public Update3ARequest(long id) {
        this.id = id;
    }
}
