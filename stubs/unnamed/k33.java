package unnamed;

/** Stands in for the switch map Kotlin makes for a `when` over ty0: 1 cursor, 2 selection start, 3 selection end. */
public final class k33 {
    public static final int[] $SwitchMap$unnamed$ty0 = new int[ty0.values().length];

    static {
        $SwitchMap$unnamed$ty0[ty0.Cursor.ordinal()] = 1;
        $SwitchMap$unnamed$ty0[ty0.SelectionStart.ordinal()] = 2;
        $SwitchMap$unnamed$ty0[ty0.SelectionEnd.ordinal()] = 3;
    }

    private k33() {
    }
}
