package unnamed;

/** Stands in for the singleton default DefaultValueFactory gives for kinds without a case; no member of it is called. */
public final class UnitValue2 {
    public static final UnitValue2 INSTANCE = new UnitValue2();

    private UnitValue2() {
    }
}
