package unnamed;

/** Stands in for camera-pipe's stream config of one output; no member of it is read here. */
public final class OutputStreamInfo {
}
