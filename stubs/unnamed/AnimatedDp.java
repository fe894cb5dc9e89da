package unnamed;

/** Stands in for Compose's animateDpAsState (a): the stand-in moves to the target width at once. */
public final class AnimatedDp {
    private AnimatedDp() {
    }

    public static lu2 a(float target, op0 spec, nw0 composer, int changed, int defaults) {
        return h31.J(new gh0(target), composer);
    }
}
