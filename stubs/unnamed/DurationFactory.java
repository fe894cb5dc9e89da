package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Stands in for okhttp's internal utilities: a checked duration in seconds as milliseconds, and immutable lists. */
public final class DurationFactory {
    private DurationFactory() {
    }

    public static int create(long seconds, String name) {
        if (seconds < 0) throw new IllegalStateException(name + " < 0");
        long millis = seconds * 1000L;
        if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException(name + " too large.");
        return (int) millis;
    }

    public static List of(Object[] elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    public static List copyOf(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
