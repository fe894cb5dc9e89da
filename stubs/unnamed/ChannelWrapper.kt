package unnamed

import kotlinx.coroutines.channels.Channel

/**
 * Stands in for kotlinx.coroutines' Channel as the obfuscated code calls it (Java cannot call the
 * mangled trySend/tryReceive): trySend sends without waiting, tryReceive receives without waiting; each gives the
 * value (Unit for a send) or a `ChannelFailure` when it could not.
 */
open class ChannelWrapper(@JvmField val channel: Channel<Any?>) {
    fun trySend(element: Any?): Any? {
        val result = channel.trySend(element)
        return if (result.isSuccess) Unit else ChannelFailure(result.exceptionOrNull())
    }

    fun tryReceive(): Any? {
        val result = channel.tryReceive()
        return if (result.isSuccess) result.getOrThrow() else ChannelFailure(result.exceptionOrNull())
    }
}

/** Stands in for kotlinx.coroutines' ChannelResult.Failed: a send or receive that did not happen (cause set once closed). */
class ChannelFailure(@JvmField val cause: Throwable?)
