package unnamed;

/** Stands in for the singleton default DefaultValueFactory's kind 0 gives; no member of it is called. */
public final class UnitValue1 {
    public static final UnitValue1 INSTANCE = new UnitValue1();

    private UnitValue1() {
    }
}
