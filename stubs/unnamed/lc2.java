package unnamed;

/** Stands in for a 3A update request of CameraX's State3AControl: T is its id, newer ones higher. */
public final class lc2 {
    public final long T;

    public lc2(long id) {
        this.T = id;
    }
}
