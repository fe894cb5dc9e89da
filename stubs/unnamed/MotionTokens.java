package unnamed;

/** Stands in for Material3's MotionSchemeKeyTokens.value(): the animation spec of a motion token. */
public final class MotionTokens {
    private MotionTokens() {
    }

    public static FiniteAnimationSpec value(int token, ComposerBase composer) {
        return new FiniteAnimationSpec(token);
    }
}
