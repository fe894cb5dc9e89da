package unnamed;

/** Stands in for how a request-parameter update combines with earlier ones (camera-pipe-integration). */
public enum UpdateMode {
    DEFAULT
}
