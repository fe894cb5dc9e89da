/*
 * Captures QuotedMessage's arguments and its changed flags so the composer can rerun that
 * composable alone when this scope recomposes.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MessageComposablesKt.QuotedMessage: runs the quoted message again with the
 * same arguments.
 */
public final class QuotedMessageRestart implements Function2 {
    public final ChatMessage message;
    public final String author;
    public final long color;
    public final int changed;

    public QuotedMessageRestart(ChatMessage message, String author, long color, int changed) {
        this.message = message;
        this.author = author;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 is set on the saved flags before ChangedFlags.update passes them on.
        MessageComposablesKt.QuotedMessage(this.message, this.author, this.color, (Composer) obj,
                ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
