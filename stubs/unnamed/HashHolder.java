package unnamed;

import java.util.regex.Pattern;

/** Stands in for kotlin.text.Regex as the search normaliser holds it: the compiled pattern. */
public final class HashHolder {
    public final Pattern pattern;

    public HashHolder(String regex) {
        this.pattern = Pattern.compile(regex);
    }
}
