package unnamed;

/** Stands in for the CameraX value iy2 and ui listeners are told of. */
public interface pq2 {
}
