package unnamed;

/** Stands in for Compose's LegacyTextFieldState: the text it lays out (a.d) and the last layout (d, null before one). */
public final class LegacyTextFieldState {
    public static final class Delegate {
        public Object d;
    }

    public final Delegate a = new Delegate();
    public TextLayoutResultProxy layout;

    public TextLayoutResultProxy d() {
        return layout;
    }
}
