package unnamed

import kotlin.coroutines.Continuation

/**
 * Stands in for a library's guarded work (BackgroundTaskContinuation 7): the callbacks run before and
 * after the task, each called with the caller's continuation.
 */
class GuardedTaskOwner(
    @JvmField val onStart: ((Continuation<Any?>) -> Any?)?,
    @JvmField val onFinish: ((Continuation<Any?>) -> Any?)?,
)

/** The task run between the owner's callbacks; returns its result or the suspended marker. */
fun interface GuardedTask {
    fun run(owner: GuardedTaskOwner, completion: Continuation<Any?>): Any?
}
