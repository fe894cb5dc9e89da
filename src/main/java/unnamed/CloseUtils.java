package unnamed;

import com.alriria.messages.R;

/** The fixed headings of the conversation list; and EmojiCompat's default glyph exclusions (none before API 34). */
public final class CloseUtils {
    public static final ComposableBlock PINNED_LABEL = new ComposableBlock(-1390620514, false, new SectionLabelLambda(R.string.pinned, (byte) 0));
    public static final ComposableBlock HITS_LABEL = new ComposableBlock(1711740121, false, new SectionLabelLambda(R.string.found_messages, (byte) 0));

    private CloseUtils() {
    }

    public static java.util.Set<int[]> defaultChecker() {
        return java.util.Collections.emptySet();
    }
}
