package unnamed;

/** Stands in for the Modifier companion under the names ContentLambda2 uses. */
public final class ModifierRoots {
    public static final Modifier ROOT = EmptyModifier.INSTANCE;
    public static final Modifier PLAIN = EmptyModifier.INSTANCE;

    private ModifierRoots() {
    }
}
