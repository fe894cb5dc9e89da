package unnamed;

import com.alriria.messages.R;

/** The fixed headings of the conversation list. */
public final class CloseUtils {
    public static final ComposableBlock PINNED_LABEL = new ComposableBlock(-1390620514, false, new SectionLabelLambda(R.string.pinned, (byte) 0));
    public static final ComposableBlock HITS_LABEL = new ComposableBlock(1711740121, false, new SectionLabelLambda(R.string.found_messages, (byte) 0));

    private CloseUtils() {
    }
}
