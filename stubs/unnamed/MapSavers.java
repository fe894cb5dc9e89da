package unnamed;

/** Stands in for the second composition local SavedStateMapHolder provides each key's saved-state entry under (ANY); no value by default. */
public final class MapSavers {
    public static final LocalKey ANY = new LocalKey(() -> null, (byte) 0);

    private MapSavers() {
    }
}
