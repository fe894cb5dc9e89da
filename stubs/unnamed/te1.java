package unnamed;

/** Stands in for Compose's LegacyTextFieldState: the text it lays out (a.d) and the last layout (d, null before one). */
public final class te1 {
    public static final class Delegate {
        public Object d;
    }

    public final Delegate a = new Delegate();
    public g43 layout;

    public g43 d() {
        return layout;
    }
}
