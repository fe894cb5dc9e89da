package unnamed;

import kotlin.collections.ArrayDeque;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for CameraPipe's PruningProcessingQueue state: a prunes a batch of queued items, e is
 * the channel they arrive on, f the batch being gathered.
 */
public final class PruningQueueState {
    public final Function1 a;
    public final ChannelWrapper e;
    public final ArrayDeque f = new ArrayDeque();

    public PruningQueueState(Function1 prune, ChannelWrapper channel) {
        this.a = prune;
        this.e = channel;
    }
}
