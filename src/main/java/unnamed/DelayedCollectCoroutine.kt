/*
 * Runs a suspend lambda that first starts target on the background context through
 * Async.launchAsync, then passes the launched work, wrapped in SuspendLambdaBlock, to
 * Delays.delayCollect with delayMillis. invoke builds a fresh copy through create and starts it.
 * The started flag separates the first run from a resume, and a resume only unwraps the delivered
 * result.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class DelayedCollectCoroutine(
    val owner: CameraDispatchers,
    val target: Function1<Any?, Any?>,
    delay: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Set just before the suspending delayCollect call, so a later resume skips the launch and
     * only unwraps its result.
     */
    var started: Boolean = false
    val delayMillis: Long = delay

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        val millis = delayMillis.toLong()
        return DelayedCollectCoroutine(owner, target, millis, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DelayedCollectCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val resumed = started
        if (resumed) {
            if (resumed) {
                result.getOrThrow()
                // A resume returns the delivered value as it is, or rethrows the failure it
                // carries.
                return result.getOrThrow()
            }
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.getOrThrow()
        val dispatchers = owner
        val mainCtx = dispatchers.mainContext
        // target's work is launched before the delay call begins, not after it.
        val bgCollect = Async.launchAsync(dispatchers.backgroundContext, mainCtx, NoOpBlock(target, null, 1), 2)
        val millis = delayMillis.toLong()
        val delayedBlock = SuspendLambdaBlock(bgCollect, null, 21)
        started = true
        val outcome = Delays.delayCollect(millis, delayedBlock, this)
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        if (outcome === suspended) {
            return suspended
        }
        return outcome
    }
}
