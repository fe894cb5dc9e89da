package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Stands in for the class hosting kotlinx.coroutines' Channel() factory under an obfuscated name:
 * d(capacity, overflow, onUndelivered, mask) with the defaults of Channel() for the mask's bits.
 */
open class ChannelFactory {
    companion object {
        @JvmStatic
        fun d(capacity: Int, onBufferOverflow: BufferOverflow?, onUndeliveredElement: ((Any?) -> Unit)?, mask: Int): ChannelWrapper =
            ChannelWrapper(
                Channel(
                    if (mask and 1 != 0) Channel.RENDEZVOUS else capacity,
                    if (mask and 2 != 0 || onBufferOverflow == null) BufferOverflow.SUSPEND else onBufferOverflow,
                    if (mask and 4 != 0) null else onUndeliveredElement,
                ),
            )
    }
}
