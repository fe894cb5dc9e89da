package unnamed;

// Stand-in for the boxed TextUnitType value class (packed type in bits 32..39).
public final class UnitTypeValue {
    public final long packed;

    public UnitTypeValue(long packed) {
        this.packed = packed;
    }

    public static boolean equalsPacked(long first, long second) {
        return first == second;
    }
}
