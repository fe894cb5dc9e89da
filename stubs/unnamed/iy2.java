package unnamed;

/** Stands in for a CameraX listener told of a pq2 (a). */
public interface iy2 {
    void a(pq2 event);
}
