package unnamed;

/** Stands in for Compose's animateDpAsState: the stand-in moves to the target width at once. */
public final class AnimatedDp {
    private AnimatedDp() {
    }

    public static lu2 animateDpAsState(float target, FiniteAnimationSpec spec, ComposerBase composer, int changed, int defaults) {
        return RememberUpdatedState.rememberUpdatedState(new BoxedDp(target), composer);
    }
}
