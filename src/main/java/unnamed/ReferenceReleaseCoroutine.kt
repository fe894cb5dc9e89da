/*
 * Runs block with store while holding guard.lock, after first registering in guard a GuardToken
 * for the caller's job. The first run builds the token from the Job in the input scope, enters it
 * and waits for the lock (stage 1). The next step invokes block (stage 2). After block returns or
 * throws, the token is removed from guard.active only if it is still the active one, and then the
 * lock is released. Fields hold values across the two suspension points, and pending changes
 * meaning between them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.atomic.AtomicReference

class ReferenceReleaseCoroutine(
    val lock: OwnerInputSource,
    val guard: GuardHolder,
    val block: Function2<Any?, Any?, Any?>,
    val store: EventStore,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var heldLock: KeyStoreHandle? = null
    /**
     * Holds block while waiting for the lock, and the GuardHolder while block runs.
     */
    var pending: Any? = null
    var pendingStore: EventStore? = null
    var pendingGuard: GuardHolder? = null
    var stage: Byte = 0
    /**
     * The scope from create on the first run, then the GuardToken.
     */
    var input: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        val session = block
        val eventStore = store
        val coroutine = ReferenceReleaseCoroutine(lock, guard, session, eventStore, completion)
        coroutine.input = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as ReferenceReleaseCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val label = stage.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var outcome: Any? = result.getOrNull()
        val holder: GuardHolder?
        val mutex: KeyStoreHandle?
        val token: GuardToken?
        var failure: Throwable? = null
        if (label == 2) {
            holder = pending as GuardHolder?
            mutex = heldLock
            token = input as GuardToken?
            try {
                result.getOrThrow()
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            val action: Function2<Any?, Any?, Any?>?
            val argument: EventStore?
            if (label == 1) {
                holder = pendingGuard
                argument = pendingStore
                action = pending as Function2<Any?, Any?, Any?>?
                mutex = heldLock
                token = input as GuardToken?
                try {
                    result.getOrThrow()
                } catch (e: Throwable) {
                    // Cancelled while waiting for the lock: it is not held, so only the token is cleared.
                    (holder!!.active as AtomicReference<GuardToken?>).compareAndSet(token, null)
                    throw e
                }
            } else if (label == 0) {
                result.getOrThrow()
                // The Job comes from the scope's context under CommonUtils.jobKey, and the token
                // pairs it with lock.
                val job = (input as CoroutineScope).coroutineContext.get(CommonUtils.jobKey) as BuilderApi
                token = GuardToken(lock, job)
                val activeGuard = guard
                holder = activeGuard
                // The token is entered before the lock is requested, so it is present in the guard
                // while this coroutine waits.
                activeGuard.enter(token)
                val sharedLock = activeGuard.lock
                mutex = sharedLock
                input = token
                heldLock = mutex
                action = block
                pending = action
                argument = store
                pendingStore = argument
                pendingGuard = activeGuard
                stage = 1
                if (sharedLock.lock(this) === suspended) return suspended
            } else {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            var invoked: Any? = null
            try {
                input = token
                heldLock = mutex
                pending = holder
                pendingStore = null
                pendingGuard = null
                stage = 2
                // stage 2 is set first, so a suspension inside block resumes into the release path
                // with the holder in pending.
                invoked = action!!.invoke(argument, this)
            } catch (e: Throwable) {
                failure = e
            }
            if (failure == null) {
                if (invoked === suspended) return suspended
                outcome = invoked
            }
        }

        // Clear the token only if it is still the active one, then release the lock
        if (failure != null) {
            try {
                val ref = holder!!.active as AtomicReference<GuardToken?>
                // The loop stops once the token is cleared or another token has replaced it. With
                // active = T, the first compareAndSet clears it; with active = U, it fails, get()
                // is not T, and U stays.
                while (!ref.compareAndSet(token, null) && ref.get() === token) {
                }
                // Throwing inside the try sends the failure to the catch, which unlocks and
                // rethrows it, so the lock is released on every failure path.
                throw failure
            } catch (e: Throwable) {
                (mutex as KeyStoreLock).unlock(null)
                throw e
            }
        }
        try {
            val ref = holder!!.active as AtomicReference<GuardToken?>
            while (!ref.compareAndSet(token, null) && ref.get() === token) {
            }
        } catch (e: Throwable) {
            (mutex as KeyStoreLock).unlock(null)
            throw e
        }
        (mutex as KeyStoreLock).unlock(null)
        // Reached only after the token is cleared and the lock released; returns block's result.
        return outcome
    }
}
