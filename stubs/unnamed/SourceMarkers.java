package unnamed;

/** Stands in for Compose's slot-table markers: EMPTY marks a slot with nothing in it. */
public final class SourceMarkers {
    public static final Object EMPTY = new Object();

    private SourceMarkers() {
    }
}
