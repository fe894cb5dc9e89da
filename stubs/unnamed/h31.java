package unnamed;

/** Stands in for Compose's rememberUpdatedState as AvatarStore calls it (h31.J): a remembered state set to value on every composition. */
public final class h31 {
    private h31() {
    }

    public static lu2 J(Object value, nw0 composer) {
        Object slot = composer.K();
        if (slot == ComposerEmpty.a) {
            slot = StateFactory.mutableStateOf(value);
            composer.f0(slot);
        }
        ((FlagState) slot).setValue(value);
        return (lu2) slot;
    }
}
