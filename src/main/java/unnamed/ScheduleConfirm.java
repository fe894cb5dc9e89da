package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The moment picked in the schedule picker (epoch milliseconds): closes the picker, stores the draft
 * as a message to the conversation's address at that moment (its alarm is set with it), and
 * empties the draft.
 */
public final class ScheduleConfirm implements Function1 {
    public final MessagesViewModel viewModel;
    public final Conversation conversation;
    public final MutableState draft;
    public final MutableState dialogOpen;
    public final byte kind;

    public ScheduleConfirm(MessagesViewModel viewModel, Conversation conversation, MutableState draft, MutableState dialogOpen,
            byte kind) {
        this.viewModel = viewModel;
        this.conversation = conversation;
        this.draft = draft;
        this.dialogOpen = dialogOpen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object at) {
        this.dialogOpen.setValue(Boolean.FALSE);
        this.viewModel.clock.scheduleMessage((Long) at, this.conversation.address, (String) this.draft.getValue());
        this.draft.setValue("");
        return Unit.INSTANCE;
    }
}
