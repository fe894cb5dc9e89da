package unnamed;

/** Stands in for the switch map Kotlin makes for a `when` over SelectionHandle: 1 cursor, 2 selection start, 3 selection end. */
public final class HandleWhenMappings {
    public static final int[] $SwitchMap$unnamed$SelectionHandle = new int[SelectionHandle.values().length];

    static {
        $SwitchMap$unnamed$SelectionHandle[SelectionHandle.Cursor.ordinal()] = 1;
        $SwitchMap$unnamed$SelectionHandle[SelectionHandle.SelectionStart.ordinal()] = 2;
        $SwitchMap$unnamed$SelectionHandle[SelectionHandle.SelectionEnd.ordinal()] = 3;
    }

    private HandleWhenMappings() {
    }
}
