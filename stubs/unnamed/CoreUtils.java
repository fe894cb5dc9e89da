package unnamed;

// Stands in for Kotlin/Compose helper functions: packing a text range, clamping an int, and writing
// strings and lists of them as JSON (kotlinx.serialization's printQuoted).
public final class CoreUtils {
    private CoreUtils() {
    }

    public static long pack(int start, int end) {
        return TextRangeUtils.pack(start, end);
    }

    public static int coerceIn(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Writes value as a JSON string: quoted when quote is set, with ", \\ and control chars escaped. */
    public static void appendQuoted(StringBuilder builder, String value, boolean quote) {
        if (quote) {
            builder.append('"');
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': builder.append("\\\""); break;
                case '\\': builder.append("\\\\"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        builder.append(String.format("\\u%04x", (int) c));
                    } else {
                        builder.append(c);
                    }
            }
        }
        if (quote) {
            builder.append('"');
        }
    }

    /** Writes a list of strings, or of such lists, as a JSON array, each string as appendQuoted. */
    public static void appendQuotedList(StringBuilder builder, java.util.List values, boolean quote) {
        builder.append('[');
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                builder.append(',');
            }
            Object value = values.get(i);
            if (value instanceof java.util.List) {
                appendQuotedList(builder, (java.util.List) value, quote);
            } else {
                appendQuoted(builder, String.valueOf(value), quote);
            }
        }
        builder.append(']');
    }
}
