/*
 * Holds every argument of one MessageBubble call so that invoking it with a composer repeats that
 * call unchanged. Each field is one argument, stored as passed. The field changed carries the
 * caller's change flags, and invoke never reads kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MessageComposablesKt.MessageBubble: runs the message bubble again with the
 * same arguments.
 * kind only tells which exit of the composable stored it.
 */
public final class MessageBubbleRestart implements Function2 {
    public final ChatMessage message;
    public final ChatMessage quotedMessage;
    public final String quotedAuthor;
    public final boolean joinedAbove;
    public final boolean joinedBelow;
    public final boolean showStatus;
    public final boolean canReact;
    public final Function0 onClick;
    public final Function0 onReply;
    public final Function0 onCopy;
    public final Function0 onDelete;
    public final Function1 onOpenPhoto;
    public final Function1 onSavePhoto;
    public final Function0 onInfo;
    public final Function1 onReact;
    /**
     * Change flags from the original call; invoke sets their lowest bit before passing them on.
     */
    public final int changed;
    public final byte kind;

    public MessageBubbleRestart(ChatMessage message, ChatMessage quotedMessage, String quotedAuthor,
            boolean joinedAbove, boolean joinedBelow, boolean showStatus, boolean canReact, Function0 onClick,
            Function0 onReply, Function0 onCopy, Function0 onDelete, Function1 onOpenPhoto, Function1 onSavePhoto,
            Function0 onInfo, Function1 onReact, int changed, byte kind) {
        this.message = message;
        this.quotedMessage = quotedMessage;
        this.quotedAuthor = quotedAuthor;
        this.joinedAbove = joinedAbove;
        this.joinedBelow = joinedBelow;
        this.showStatus = showStatus;
        this.canReact = canReact;
        this.onClick = onClick;
        this.onReply = onReply;
        this.onCopy = onCopy;
        this.onDelete = onDelete;
        this.onOpenPhoto = onOpenPhoto;
        this.onSavePhoto = onSavePhoto;
        this.onInfo = onInfo;
        this.onReact = onReact;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * obj is the composer to run in. obj2 is an Integer that is only null-checked by getClass,
     * which throws NullPointerException when it is null; otherwise it is ignored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The arguments follow the order of the stored fields, with the composer inserted after
        // onReact and the flags last. The expression changed | 1 turns on the lowest bit before
        // ChangedFlags.update, e.g. 6 becomes 7.
        MessageComposablesKt.MessageBubble(this.message, this.quotedMessage, this.quotedAuthor, this.joinedAbove,
                this.joinedBelow, this.showStatus, this.canReact, this.onClick, this.onReply, this.onCopy,
                this.onDelete, this.onOpenPhoto, this.onSavePhoto, this.onInfo, this.onReact, (Composer) obj,
                ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
