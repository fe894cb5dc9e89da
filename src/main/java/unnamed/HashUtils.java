package unnamed;

/** Shared steps of the data classes' hashCode and toString, and of string keys. */
public final class HashUtils {

    private HashUtils() {
    }

    /** One hashCode step: adds a long field's hash to the running value, then multiplies. */
    public static int mixLong(int running, int multiplier, long value) {
        return (running + Long.hashCode(value)) * multiplier;
    }

    /** One hashCode step: adds an int field's hash to the running value, then multiplies. */
    public static int mixInt(int value, int running, int multiplier) {
        return (running + Integer.hashCode(value)) * multiplier;
    }

    /** The start of a toString: label, value, label, value, label. */
    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** The start of a toString with two float values. */
    public static StringBuilder newBuilder(String a, float b, String c, float d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    /** Appends value, label, value, label to a toString under way. */
    public static void appendAll(StringBuilder builder, String a, String b, String c, String d) {
        builder.append(a).append(b).append(c).append(d);
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
