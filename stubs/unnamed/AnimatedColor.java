package unnamed;

/** Stands in for Compose's animateColorAsState: the stand-in moves to the target colour at once. */
public final class AnimatedColor {
    private AnimatedColor() {
    }

    public static lu2 animateColorAsState(long target, FiniteAnimationSpec spec, String label, ComposerBase composer, int changed, int defaults) {
        return RememberUpdatedState.rememberUpdatedState(new BoxedColor(target), composer);
    }
}
