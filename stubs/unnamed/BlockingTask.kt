/*
 * Stands in for camera-pipe's runBlockingCheckedOrNull body: inside runBlocking, runs the block
 * with a timeout (ms), giving null when the time runs out.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class BlockingTask(val dispatchers: Any, val block: Function1<*, *>, val timeoutMs: Long, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val body = block as suspend () -> Any?
        val timed: suspend () -> Any? = { withTimeoutOrNull(timeoutMs) { body() } }
        return timed.startCoroutineUninterceptedOrReturn(continuation)
    }
}
