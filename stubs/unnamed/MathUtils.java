package unnamed;

/** Stands in for kotlin's coerceIn on floats. */
public final class MathUtils {
    private MathUtils() {
    }

    public static float clamp(float value, float min, float max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        // A NaN bound gives NaN here; Kotlin's coerceIn ignores it.
        return Math.max(min, Math.min(max, value));
    }
}
