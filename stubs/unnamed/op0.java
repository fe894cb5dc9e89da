package unnamed;

/** Stands in for Compose's FiniteAnimationSpec as AvatarStore gets it from MotionTokens.C: the motion-scheme token it was chosen by. */
public final class op0 {
    public final int token;

    public op0(int token) {
        this.token = token;
    }
}
