package unnamed;

import android.view.WindowInsets;
import java.util.Locale;

/** Stands in for a holder of Compose UI helpers (geometry, window insets, text case). */
public final class UiHelpers {
    public static final int STATUS_BARS = WindowInsets.Type.statusBars();
    public static final int NAVIGATION_BARS = WindowInsets.Type.navigationBars();
    public static final int IME = WindowInsets.Type.ime();

    private UiHelpers() {
    }

    /** The centre of a size (two floats packed), as an offset. */
    public static long centerOf(long size) {
        return NodeDrawScope.pack(Float.intBitsToFloat((int) (size >> 32)) / 2f, Float.intBitsToFloat((int) size) / 2f);
    }

    /** Pads modifier by the window insets of the given types (STATUS_BARS, NAVIGATION_BARS, IME). */
    public static Modifier windowInsetsPadding(Modifier modifier, int types) {
        return modifier.then(new InsetsPadding(types));
    }

    /** Pads all four sides by dp. */
    public static Modifier padding(Modifier modifier, float dp) {
        return modifier.then(new Paddings(dp, dp, dp, dp));
    }

    /** A label: text in the default text style, every other argument left at its default. */
    public static void labelText(String text, Modifier modifier, Composer composer, int changed) {
        Texts.text(text, modifier, Color.UNSPECIFIED, 0L, null, 0L, null, 0L, 0, true, 0, 0, null, composer, changed, 0, 0x7FFFC);
    }

    /** The title case of a character under the locale's rules, as a string. */
    public static String titlecase(char c, Locale locale) {
        String upper = String.valueOf(c).toUpperCase(locale);
        if (upper.length() > 1) {
            return upper.charAt(0) + upper.substring(1).toLowerCase(locale);
        }
        return String.valueOf(Character.toTitleCase(c));
    }
}
