package unnamed;

/** Stands in for Compose's mutableStateOf (structural equality) as some files name it. */
public final class StateFactory {
    private StateFactory() {
    }

    public static FlagState mutableStateOf(Object value) {
        return new FlagState(value, StructuralPolicy.INSTANCE);
    }

    public static FlagState mutableOf(Object value) {
        return new FlagState(value, StructuralPolicy.INSTANCE);
    }
}
