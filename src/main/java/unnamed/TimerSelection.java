package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The chosen disappearing time (seconds, 0 = off) of the timer dialog: stored for the
 * conversation's number, then the dialog closes.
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
        DisappearingTimers.from(this.viewModel.context).setTimer(((Number) seconds).intValue(), this.conversation.address);
        this.dialogOpen.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
