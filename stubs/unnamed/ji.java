package unnamed;

/** Stands in for the CameraX value a k21 listener is given and posts to a state flow. */
public interface ji {
}
