package unnamed;

import android.text.EmojiConsistency;
import java.util.Set;

/** Stands in for emoji2's EmojiExclusions_Api34: the emoji the platform draws itself, from API 34. */
public final class Api34Helper {
    private Api34Helper() {
    }

    public static Set<int[]> create() {
        return EmojiConsistency.getEmojiConsistencySet();
    }
}
