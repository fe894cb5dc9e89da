package unnamed;

/** Stands in for Compose's lerp of two Dp values. */
public final class SizeCalculator {
    private SizeCalculator() {
    }

    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }
}
