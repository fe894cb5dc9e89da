package unnamed;

import kotlin.Unit;

/**
 * close() hands Unit.INSTANCE to channel.b and does nothing else.
 */
public final class ChannelCloseable implements SignalCloseable {
    public final ChannelWrapper channel = ChannelFactory.d(0, null, null, 7);

    @Override
    public final void close() {
        // Signal the channel with a unit value
        this.channel.trySend(Unit.INSTANCE);
    }
}
