package unnamed;

/** Stands in for Material3's MotionSchemeKeyTokens.value() (C): the animation spec of a motion token. */
public final class MotionTokens {
    private MotionTokens() {
    }

    public static FiniteAnimationSpec C(int token, ComposerBase composer) {
        return new FiniteAnimationSpec(token);
    }
}
