package unnamed;

/** More steps of the data classes' hashCode and toString (see HashUtils). */
public final class HashMath {

    private HashMath() {
    }

    /** One hashCode step: adds a float field's hash to the running value, then multiplies. */
    public static int mixFloat(float value, int running, int multiplier) {
        return (running + Float.hashCode(value)) * multiplier;
    }

    /** One hashCode step: adds a boolean field's hash to the running value, then multiplies. */
    public static int mixBoolean(int running, int multiplier, boolean value) {
        return (running + Boolean.hashCode(value)) * multiplier;
    }

    /** A numbered name: the prefix followed by the number. */
    public static String format(int number, String prefix) {
        return prefix + number;
    }

    /** A toString of label, value, label, value, label. */
    public static String concat(String a, Object b, String c, Object d, String e) {
        return a + b + c + d + e;
    }
}
