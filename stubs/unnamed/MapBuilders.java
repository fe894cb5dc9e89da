package unnamed;

/** Stands in for Kotlin's buildMap builder: put entries in order, then build the map. */
public final class MapBuilders {
    private MapBuilders() {
    }

    public static ListBuilder newBuilder() {
        return new ListBuilder();
    }
}
