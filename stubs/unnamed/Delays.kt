/*
 * Stands in for the coroutine helpers camera-pipe's delayed collection calls: an async start on a
 * given scope context, the suspend lambdas it runs (kind 1: the collection block; kind 21: await
 * the started job) and the wait bounded by a time (kotlinx's withTimeoutOrNull).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

object Async {
    /** Starts block on a scope of scopeContext, in context; mask 2 leaves the start at its default. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchAsync(scopeContext: CoroutineContext, context: CoroutineContext, block: Any, mask: Int): Deferred<Any?> =
        CoroutineScope(scopeContext).async(context, block = block as suspend CoroutineScope.() -> Any?)
}

/** kind 1: runs the suspending target. */
class NoOpBlock(val target: Function1<Any?, Any?>, completion: Continuation<*>?, val kind: Int) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = target(continuation)
}

/** kind 21: awaits the job. */
class SuspendLambdaBlock(val job: Deferred<Any?>, completion: Continuation<*>?, val kind: Int) :
    (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        val await: suspend () -> Any? = { job.await() }
        return await.startCoroutineUninterceptedOrReturn(continuation)
    }
}

object Delays {
    /** Runs block for at most millis; null when the time runs out. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun delayCollect(millis: Long, block: Any, continuation: Continuation<Any?>): Any? {
        val body = block as suspend CoroutineScope.() -> Any?
        val timed: suspend () -> Any? = { withTimeoutOrNull(millis, body) }
        return timed.startCoroutineUninterceptedOrReturn(continuation)
    }
}
