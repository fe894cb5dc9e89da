package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** Stands in for kotlinx.coroutines' Job as the obfuscated code calls it: D cancels, C joins (with the caller's continuation). */
class JobHandle(@JvmField val job: Job) {
    fun D(cause: CancellationException?) = job.cancel(cause)

    fun C(completion: Continuation<Any?>): Any? = suspend { job.join() }.startCoroutineUninterceptedOrReturn(completion)
}
