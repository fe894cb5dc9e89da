package unnamed;

/**
 * Stands in for Compose's animateFloatAsState: a remembered state that takes each new target. This
 * host does not run frame animations, so the value reaches the target at once.
 */
public final class Animations {
    private Animations() {
    }

    public static State animateFloat(float target, AnimationSpecs spec, Composer composer, int changed, int defaults) {
        return snapTo(target, composer);
    }

    /** The remembered state, set to target (a write of an equal value changes nothing). */
    static State snapTo(Object target, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == ByteConstants.TWENTY_THREE) {
            slot = new FlagState(target, StructuralPolicy.INSTANCE);
            composer.updateRememberedValue(slot);
        }
        FlagState state = (FlagState) slot;
        state.setValue(target);
        return state;
    }
}
