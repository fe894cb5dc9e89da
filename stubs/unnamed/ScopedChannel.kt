package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel

/** Stands in for the channel a channel-flow block sends into. */
typealias ChannelSink = SendChannel<Any?>

/** Stands in for kotlinx.coroutines' producer scope: sends go to sink, in the collector's context. */
class ScopedChannel(private val sink: ChannelSink, override val coroutineContext: CoroutineContext) :
    ProducerScope<Any?>, SendChannel<Any?> by sink {
    override val channel: SendChannel<Any?> get() = sink
}
