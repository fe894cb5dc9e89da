package unnamed;

/** Stands in for Compose's animateColorAsState (a): the stand-in moves to the target colour at once. */
public final class AnimatedColor {
    private AnimatedColor() {
    }

    public static lu2 a(long target, op0 spec, String label, nw0 composer, int changed, int defaults) {
        return h31.J(new n00(target), composer);
    }
}
