package unnamed;

/** Stands in for Compose's Modifier companion (a is Modifier): the modifier with no elements. */
public final class ModifierCompanion {
    public static final ThenModifier a = ThenModifier.of(EmptyModifier.INSTANCE);

    private ModifierCompanion() {
    }
}
