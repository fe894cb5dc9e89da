package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The tap on one message of the list's search hits (kind 3): opens its conversation. */
public final class MessageAction implements Function0 {
    public final MessagesViewModel viewModel;
    public final ChatMessage message;
    public final byte kind;

    public MessageAction(MessagesViewModel viewModel, ChatMessage message, byte kind) {
        this.viewModel = viewModel;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        viewModel.selectThread(message.threadId, message.address);
        return Unit.INSTANCE;
    }
}
