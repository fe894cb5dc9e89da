/*
 * Keeps the arguments of a ConversationRoute call so the route can run again on a new composer.
 * invoke only checks that its second argument is an Integer and then reuses the stored changed
 * value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of MessageComposablesKt.ConversationRoute: runs the conversation route again with
 * the same arguments.
 */
public final class ConversationRouteRestart implements Function2 {
    public final Conversation conversation;
    public final ContactDirectory contacts;
    public final MessagesViewModel viewModel;
    public final boolean canSend;
    public final int changed;

    public ConversationRouteRestart(Conversation conversation, ContactDirectory contacts,
            MessagesViewModel viewModel, boolean canSend, int changed) {
        this.conversation = conversation;
        this.contacts = contacts;
        this.viewModel = viewModel;
        this.canSend = canSend;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The stored flags get their lowest bit set and pass through ChangedFlags.update; a null
        // or non-Integer second argument has already thrown.
        MessageComposablesKt.ConversationRoute(this.conversation, this.contacts, this.viewModel, this.canSend,
                (Composer) obj, ChangedFlags.update(this.changed | 1));
        return Unit.INSTANCE;
    }
}
