package unnamed;

/** Stands in for CameraX's CameraInfoInternal, what a camera reports about itself; no member is called. */
public interface Owner {
}
