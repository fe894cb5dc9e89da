package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** Stands in for kotlin.text's StringsKt helpers under the names the callers use. */
public final class StringSplitter {
    private StringSplitter() {
    }

    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    public static List<String> splitOn(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String substringAfterLast(String text, char delimiter) {
        return StringsKt.substringAfterLast(text, delimiter, text);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
