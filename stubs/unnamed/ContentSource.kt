package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Stands in for kotlinx.coroutines' BufferedChannel as the code reads it: a channel (kotlinx's own
 * does the sending and receiving), the handler of elements never delivered, and the highest cell
 * index whose buffer expansion a cancelled receiver waited on.
 */
class ContentSource(
    @JvmField val channel: Channel<Any?> = Channel(Channel.CONFLATED),
) : Channel<Any?> by channel {
    @JvmField
    var onUndelivered: ((Any?) -> Unit)? = null

    @JvmField
    var expandedIndex: Long = -1L

    fun setIndex(globalIndex: Long) {
        if (globalIndex > expandedIndex) expandedIndex = globalIndex
    }
}
