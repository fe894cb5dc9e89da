package unnamed;

/** Stands in for a closeable CameraX image resource (an image or reader a release callback closes). */
public interface Resource extends AutoCloseable {
}
