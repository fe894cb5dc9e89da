package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/** Stands in for kotlinx.coroutines' channel-flow collector: kind 1 sends each value into the producer's channel. */
class SendingCollector(@JvmField val target: Any?, @JvmField val kind: Byte) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (target as SendChannel<Any?>).send(value)
    }
}
