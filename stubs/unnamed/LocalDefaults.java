package unnamed;

/** Stands in for a composition local DefaultValueFactory's kind 0 reads before giving UnitValue1 (KEY); no value by default. */
public final class LocalDefaults {
    public static final LocalKey KEY = new LocalKey(() -> null, (byte) 0);

    private LocalDefaults() {
    }
}
