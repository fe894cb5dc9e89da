package unnamed;

/** Stands in for Compose's SemanticsProperties keys: the marker key (set to Unit) and the traversal-group flag (ALL_KEYS[5]). */
public final class Events {
    public static final Event MARKER_EVENT = new Event("Marker");
    public static final Event FLAG_EVENT = new Event("IsTraversalGroup");

    private Events() {
    }
}
