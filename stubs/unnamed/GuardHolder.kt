package unnamed

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** Stands in for Compose's MutatePriority: who is mutating, in rising order. */
enum class OwnerInputSource { Default, UserInput, PreventUserInput }

/** Stands in for the Job of the coroutine holding a mutation. */
typealias BuilderApi = Job

/** Stands in for kotlinx.coroutines' Mutex. */
typealias KeyStoreLock = Mutex

/** Stands in for the receiver handed to a mutation block (none of its members is read here). */
interface EventStore

/** Stands in for the coroutine-context keys the code reads. */
object CommonUtils {
    val jobKey = Job
}

/** Stands in for Compose's MutatorMutex.Mutator: a mutation of some priority run by job. */
class GuardToken(val priority: OwnerInputSource, val job: BuilderApi) {
    fun canInterrupt(other: GuardToken): Boolean = priority >= other.priority

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}

/** A Mutex whose lock can also be started from a hand-written state machine with its continuation. */
class KeyStoreHandle(private val mutex: Mutex = Mutex()) : Mutex by mutex {
    fun lock(continuation: Continuation<Any?>): Any? =
        (suspend { mutex.lock(null) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** Stands in for Compose's MutatorMutex: one mutation at a time; a new one cancels an active one it may interrupt. */
class GuardHolder {
    val active = AtomicReference<GuardToken?>(null)
    val lock = KeyStoreHandle()

    fun enter(token: GuardToken) {
        while (true) {
            val old = active.get()
            if (old != null && !token.canInterrupt(old)) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (active.compareAndSet(old, token)) {
                old?.cancel()
                return
            }
        }
    }
}
