package unnamed;

import java.util.List;

import kotlin.text.StringsKt;

/** Stands in for Kotlin's CharSequence.split(vararg delimiters) (StringSplitting.split). */
public final class StringSplitting {
    private StringSplitting() {
    }

    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
