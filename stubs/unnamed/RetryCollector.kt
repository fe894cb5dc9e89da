package unnamed

import kotlinx.coroutines.channels.ChannelIterator

/** Stands in for kotlinx.coroutines' channel iterator: advance suspends until an element or the channel's close, next takes it. */
class RetryCollector(source: ContentSource) {
    private val iterator: ChannelIterator<Any?> = source.iterator()

    suspend fun advance(): Boolean = iterator.hasNext()

    fun next(): Any? = iterator.next()
}
