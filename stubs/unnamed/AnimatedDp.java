package unnamed;

/** Stands in for Compose's animateDpAsState (a): the stand-in moves to the target width at once. */
public final class AnimatedDp {
    private AnimatedDp() {
    }

    public static lu2 a(float target, FiniteAnimationSpec spec, ComposerBase composer, int changed, int defaults) {
        return RememberUpdatedState.J(new BoxedDp(target), composer);
    }
}
