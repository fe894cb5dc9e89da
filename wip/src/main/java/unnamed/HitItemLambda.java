package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * The search hits of the conversation list: message index of hits, under the name of its
 * conversation (labels); a tap opens the conversation.
 */
public final class HitItemLambda implements Function4 {
    public final List keys;
    public final List hits;
    public final LabelProvider labels;
    public final String query;
    public final MessagesViewModel viewModel;

    public HitItemLambda(List keys, List hits, LabelProvider labels, String query, MessagesViewModel viewModel) {
        this.keys = keys;
        this.hits = hits;
        this.labels = labels;
        this.query = query;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        ChatMessage message = (ChatMessage) hits.get((Integer) index);
        new ConnectionStatusLambda(message, null, labels.label(message.address), viewModel).invoke(composer, 0);
        return Unit.INSTANCE;
    }
}
