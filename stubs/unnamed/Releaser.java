package unnamed;

/** Stands in for CameraX's image-resource release callback: frees what it holds when called. */
public interface Releaser {
    void release(ReleaseContext context) throws Exception;
}
