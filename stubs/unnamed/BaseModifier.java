package unnamed;

/** Stands in for the Modifier companion under the name AppUtils uses. */
public final class BaseModifier {
    public static final Modifier INSTANCE = EmptyModifier.INSTANCE;

    private BaseModifier() {
    }
}
