package unnamed;

/** Stands in for Compose's rememberUpdatedState (J): a remembered state set to value on every composition. */
public final class RememberUpdatedState {
    private RememberUpdatedState() {
    }

    public static lu2 J(Object value, ComposerBase composer) {
        Object slot = composer.K();
        if (slot == ComposerEmpty.a) {
            slot = StateFactory.mutableStateOf(value);
            composer.f0(slot);
        }
        ((FlagState) slot).setValue(value);
        return (lu2) slot;
    }
}
