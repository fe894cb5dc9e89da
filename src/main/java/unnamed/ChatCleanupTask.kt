/*
 * Implements a two-argument suspend lambda by hand: invoke makes a fresh copy through create and
 * calls invokeSuspend at once, which finishes without suspending.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Runs after a chat is deleted: drops the link messages kept for its key and its disappearing timer. */
class ChatCleanupTask(val owner: ChatController, val key: String, completion: Continuation<Any?>?, val variant: Byte) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ChatCleanupTask(owner, key, completion as Continuation<Any?>, variant)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as ChatCleanupTask).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed result is rethrown here, before either store is touched.
        result.getOrThrow()
        LinkStore(owner.context).delete(key)
        // Sets the key's timer to 0 rather than removing an entry.
        DisappearingTimers.get(owner.context).setTimer(0, key)
        return Unit
    }
}
