package unnamed;

import com.alriria.messages.R;

import java.util.Collections;
import java.util.Set;

/** The fixed headings of the conversation list; and the emoji the platform keeps for itself before API 34. */
public final class CloseUtils {
    public static final ComposableBlock PINNED_LABEL = new ComposableBlock(-1390620514, false, new SectionLabelLambda(R.string.pinned, (byte) 0));
    public static final ComposableBlock HITS_LABEL = new ComposableBlock(1711740121, false, new SectionLabelLambda(R.string.found_messages, (byte) 0));

    /** emoji2's exclusions before API 34: the hidden EmojiConsistency set if the platform has one, else none. */
    @SuppressWarnings("unchecked")
    public static Set<int[]> defaultChecker() {
        try {
            Object set = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
            return set != null ? (Set<int[]>) set : Collections.emptySet();
        } catch (ReflectiveOperationException e) {
            return Collections.emptySet();
        }
    }

    private CloseUtils() {
    }
}
