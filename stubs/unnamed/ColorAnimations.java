package unnamed;

/** Stands in for Compose's animateColorAsState; like Animations, the color reaches the target at once. */
public final class ColorAnimations {
    private ColorAnimations() {
    }

    public static State animateColor(long target, AnimationSpecs spec, String label, Composer composer, int changed, int defaults) {
        return Animations.snapTo(new ColorValue(target), composer);
    }
}
