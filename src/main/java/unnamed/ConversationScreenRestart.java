/*
 * Keeps the arguments of a ConversationScreen call, including the message list it drew, so the
 * screen can run again on a new composer. The changed value handed to invoke is only type-checked
 * as an Integer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Restart block of MessageComposablesKt.ConversationScreen: runs the conversation screen again
 * with the same arguments.
 */
public final class ConversationScreenRestart implements Function2 {
    public final Conversation conversation;
    public final ContactDirectory contacts;
    public final MessagesViewModel viewModel;
    public final boolean canSend;
    public final List messages;
    public final int changed;

    public ConversationScreenRestart(Conversation conversation, ContactDirectory contacts,
            MessagesViewModel viewModel, boolean canSend, List messages, int changed) {
        this.conversation = conversation;
        this.contacts = contacts;
        this.viewModel = viewModel;
        this.canSend = canSend;
        this.messages = messages;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The same messages list is passed again, and the stored flags get their lowest bit set
        // before ChangedFlags.update.
        MessageComposablesKt.ConversationScreen(this.conversation, this.contacts, this.viewModel, this.canSend,
                this.messages, (Composer) obj, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
