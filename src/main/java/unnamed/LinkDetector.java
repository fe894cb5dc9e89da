package unnamed;

import android.util.Patterns;

import java.util.regex.Matcher;

/**
 * Finds the web address a received message links to, for the button under its bubble.
 */
public final class LinkDetector {
    private LinkDetector() {
    }

    /** The first web address in text, or null when there is none. */
    public static String firstUrl(String text) {
        Matcher matcher = Patterns.WEB_URL.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }
}
