package unnamed;

/** Stands in for the CameraX listener a pq2 is handed on to (a). */
public interface ui {
    void a(pq2 event);
}
