package unnamed;

/** Stands in for Compose's materializeModifier under the name AppUtils uses. */
public final class ModifierHelpers {
    private ModifierHelpers() {
    }

    public static Modifier materialize(Object composer, Modifier modifier) {
        return Layouts.materializeModifier(composer, modifier);
    }
}
