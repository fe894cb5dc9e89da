package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

/**
 * The rows of the link screen (ComposeContent): the link's status, the network, the clock, the relay count,
 * one row per relay with its connection (stateValue holds the states by relay URL), then one row
 * per linked peer (items) with its action. A tap on the status goes to callback; a peer's action
 * done, a failure is toasted and the peers' states are read again.
 */
public final class ContentAction implements Function1 {
    public final StateUpdater status;
    public final List items;
    public final Context context;
    public final StateValue stateValue;
    public final ContentConfig config;
    public final MessagesViewModel actions;
    public final ConversationState state;
    public final ContentCallback callback;

    public ContentAction(StateUpdater status, List items, Context context, StateValue stateValue, ContentConfig config,
            MessagesViewModel actions, ConversationState state, ContentCallback callback) {
        this.status = status;
        this.items = items;
        this.context = context;
        this.stateValue = stateValue;
        this.config = config;
        this.actions = actions;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        ListBuilder builder = (ListBuilder) obj;
        builder.item("status", "row", row("status", new LinkPeerContent(status, (byte) 0)));
        builder.item("network", "row", row(null, new LinkPeerContent(status, (byte) 1)));
        builder.item("clock", "row", row(null, new ClockSkewContent(TimeOffset.getSeconds())));
        builder.item("relays", "row", row(null, new LinkPeerContent(status, (byte) 2)));
        List relays = status.relays;
        Map statuses = (Map) stateValue.getValue();
        Function4 relayRow = (scope, index, composer, changed) -> {
            String url = (String) relays.get((Integer) index);
            new ConnectionStatusLambda((ConnectionStatus) statuses.get(url), url, status, config.clock).invoke(composer, 0);
            return Unit.INSTANCE;
        };
        builder.items(relays.size(), index -> relays.get((Integer) index), index -> "relay", relayRow);
        ActionHandler refresh = outcome -> {
            if (outcome instanceof LinkFailure) context.getMainExecutor().execute(() -> actions.showToast(((LinkFailure) outcome).message));
            BuildersKt.launch(ViewModelKt.getViewModelScope(actions), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new RefreshActiveLinksTask(null, actions, false, false));
        };
        Function4 peerRow = (scope, index, composer, changed) -> {
            LinkPeer peer = (LinkPeer) items.get((Integer) index);
            new PeerStatusRow(peer, state, status, actions.clock, refresh).invoke(composer, 0);
            return Unit.INSTANCE;
        };
        builder.items(items.size(), index -> "peer-" + ((LinkPeer) items.get((Integer) index)).number, index -> "peer", peerRow);
        return Unit.INSTANCE;
    }

    /** A list item drawing one LinkPeerContent row; with a key, a tap on it goes to callback. */
    private Function3 row(String key, Function2 content) {
        return (scope, composer, changed) -> {
            Composer c = (Composer) composer;
            if (key == null) {
                content.invoke(c, 0);
                return Unit.INSTANCE;
            }
            Function0 onClick = () -> {
                callback.onRowClick(key);
                return Unit.INSTANCE;
            };
            MaterialComponents.startNode(c, Boxes.measurePolicy(LayoutConstants.TOP_START, false),
                    Layouts.clickable(Sizes.FILL_WIDTH, true, null, onClick));
            content.invoke(c, 0);
            MaterialComponents.endNode(c);
            return Unit.INSTANCE;
        };
    }
}
