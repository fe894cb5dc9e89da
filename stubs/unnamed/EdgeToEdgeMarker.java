package unnamed;

/** Stands in for the tag type that marks the edge-to-edge helper view on a decor view. */
public interface EdgeToEdgeMarker {
}
