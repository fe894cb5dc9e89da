package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The chosen disappearing time (seconds, 0 = off) of the timer dialog: stored for the
 * conversation's number and sent to the linked peer, then the dialog closes.
 */
public final class TimerSelection implements Function1 {
    public final MessagesViewModel viewModel;
    public final Conversation conversation;
    public final MutableState dialogOpen;
    public final byte kind;

    public TimerSelection(MessagesViewModel viewModel, Conversation conversation, MutableState dialogOpen, byte kind) {
        this.viewModel = viewModel;
        this.conversation = conversation;
        this.dialogOpen = dialogOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object seconds) {
        // Timers are kept under the link key (the E.164 number), and the peer is told of the change.
        int timer = ((Number) seconds).intValue();
        String key = SmsSender.formatPhoneNumber(this.viewModel.context, this.conversation.address);
        DisappearingTimers.from(this.viewModel.context).setTimer(timer, key != null ? key : this.conversation.address);
        ConversationActions.sendLink(this.viewModel, this.conversation.address, new TimerChange(timer));
        this.dialogOpen.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
