package unnamed;

/** Stands in for Compose's FiniteAnimationSpec as AvatarStore gets it from MotionTokens.value: the motion-scheme token it was chosen by. */
public final class FiniteAnimationSpec {
    public final int token;

    public FiniteAnimationSpec(int token) {
        this.token = token;
    }
}
