package unnamed;

/** Stands in for Compose's rememberUpdatedState: a remembered state set to value on every composition. */
public final class RememberUpdatedState {
    private RememberUpdatedState() {
    }

    public static lu2 rememberUpdatedState(Object value, ComposerBase composer) {
        Object slot = composer.K();
        if (slot == ComposerEmpty.Empty) {
            slot = StateFactory.mutableStateOf(value);
            composer.f0(slot);
        }
        ((FlagState) slot).setValue(value);
        return (lu2) slot;
    }
}
