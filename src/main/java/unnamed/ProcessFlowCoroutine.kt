/*
 * Runs one of three flow collections for a FlowOwner, chosen by stage. Stage 0 collects the
 * model's screenState upstream and stage 1 its events upstream, each into an OwnerFlowCollector
 * tagged with the same number. Stage 2 collects the updates of the owner's current task into a
 * MessageSink. create keeps the stage, so each fresh run repeats the same collection, and started
 * separates a first run from a resume.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.jvm.internal.Ref

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ProcessFlowCoroutine(val owner: FlowOwner, completion: Continuation<Any?>?, val stage: Byte) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started: Boolean = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        val kind = stage
        val flowOwner = owner
        // Any stage other than 0 or 1 becomes 2 in the copy, which matches the else branches of
        // invoke and invokeSuspend.
        return when (kind.toInt()) {
            0 -> ProcessFlowCoroutine(flowOwner, completion, 0)
            1 -> ProcessFlowCoroutine(flowOwner, completion, 1)
            else -> ProcessFlowCoroutine(flowOwner, completion, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = stage
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val unit = Unit
        val continuation = p2 as Continuation<*>
        return when (kind.toInt()) {
            // For stages 0 and 1, invoke reports COROUTINE_SUSPENDED whatever invokeSuspend
            // returns; stage 2 passes its result through.
            0 -> {
                (create(p1, continuation) as ProcessFlowCoroutine).invokeSuspend(Result.success(unit))
                suspended
            }
            1 -> {
                (create(p1, continuation) as ProcessFlowCoroutine).invokeSuspend(Result.success(unit))
                suspended
            }
            else -> (create(p1, continuation) as ProcessFlowCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val kind = stage
        var outcome: Any? = null
        when (kind.toInt()) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        result.getOrThrow()
                        // A resume of a started stage 0 reaches NothingGuard.unreachable() once
                        // getOrThrow returns.
                        NothingGuard.unreachable()
                    }
                } else {
                    result.getOrThrow()
                    val flowOwner = owner
                    val screenState = flowOwner.model.screenState
                    val thisRef = OwnerFlowCollector(flowOwner, 0)
                    started = true
                    // started is set before collect, so a resume takes the branch above. The
                    // return value of collect is not checked, and stage 0 always reports
                    // suspension.
                    screenState.upstream.collect(thisRef, this)
                    outcome = suspended
                }
                return outcome
            }

            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        result.getOrThrow()
                        NothingGuard.unreachable()
                    }
                } else {
                    result.getOrThrow()
                    val flowOwner = owner
                    val events = flowOwner.model.events
                    val thisRef = OwnerFlowCollector(flowOwner, 1)
                    started = true
                    events.upstream.collect(thisRef, this)
                    outcome = suspended
                }
                return outcome
            }

            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                val resumed = started
                if (resumed) {
                    if (!resumed) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    // A resume after a suspended collect rethrows a failure or ends with Unit.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flowOwner = owner
                    started = true
                    val ref = Ref.ObjectRef<Any?>()
                    var task: SuspendTask? = null
                    var handle: TaskHandle? = null
                    // task and taskHandle are read together under the owner's lock, so the pair
                    // used below comes from one consistent state.
                    synchronized(flowOwner.lock) {
                        task = flowOwner.task
                        val current = flowOwner.taskHandle
                        // ref keeps the handle read here and is handed to MessageSink.
                        ref.element = current
                        handle = current as TaskHandle?
                    }
                    // Without a task or without a handle there is nothing to collect, and stage 2
                    // finishes at once with Unit.
                    val activeTask = task
                    val collected: Any?
                    if (activeTask != null && handle != null) {
                        var emitted = activeTask.updates.collect(MessageSink(ref, flowOwner, 1), this)
                        // A collect that finishes without suspending is reported as Unit, not as
                        // its own return value.
                        if (emitted !== suspended) {
                            emitted = Unit
                        }
                        collected = emitted
                    } else {
                        collected = Unit
                    }
                    if (collected === suspended) {
                        return suspended
                    }
                }
                outcome = Unit
                return outcome
            }
        }
    }
}
