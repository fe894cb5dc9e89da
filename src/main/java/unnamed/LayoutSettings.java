package unnamed;

/** Layout switches shared by the screens: compactMode selects the tighter content padding. */
public final class LayoutSettings {
    public static final MutableState compactMode = new FlagState(Boolean.FALSE, StructuralPolicy.INSTANCE);

    private LayoutSettings() {
    }
}
