package unnamed;

/** Stands in for androidx.collection's emptyObjectIntMap(). */
public final class CountMaps {
    public static final CountMap EMPTY = new CountMap();

    private CountMaps() {
    }
}
