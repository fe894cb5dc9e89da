package unnamed;

import kotlin.text.StringsKt;

/** Stands in for kotlin.text's StringsKt helpers under the names the conversation screen uses. */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** The text with '0' put in front until it is length characters long. */
    public static String padWithZeros(int length, String text) {
        return StringsKt.padStart(text, length, '0');
    }
}
