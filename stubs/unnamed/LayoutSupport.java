package unnamed;

/** Stands in for Compose's Arrangement.Top and materializeModifier under the names ContentLambda2 uses. */
public final class LayoutSupport {
    public static final VerticalArrangement DEFAULT_ARRANGEMENT = Layouts.TOP;

    private LayoutSupport() {
    }

    public static Modifier materialize(Object composer, Modifier modifier) {
        return Layouts.materializeModifier(composer, modifier);
    }
}
