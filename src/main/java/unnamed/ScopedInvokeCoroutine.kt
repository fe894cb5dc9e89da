/*
 * Runs block with a ScopedInvokeCoroutine-owned ScopedChannel built from sink and the coroutine
 * context of the scope passed to invoke. stage is copied through create and selects a branch, but
 * all three branches run the same code. The first run wraps the scope, marks started and calls
 * block. It reports COROUTINE_SUSPENDED when block suspends and Unit otherwise, and a later resume
 * rethrows a failure or returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ScopedInvokeCoroutine(val block: Function2<Any?, Any?, Any?>, val scope: ChannelSink, completion: Continuation<Any?>?, val stage: Byte) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var started: Boolean = false
    /**
     * The scope given to create; it is cast to CoroutineScope on the first run.
     */
    var input: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        return when (stage.toInt()) {
            0 -> {
                val sink = scope
                // Only block, the sink and stage carry over; started is false in the copy, so each
                // invoke starts a new run.
                val coroutine = ScopedInvokeCoroutine(block, sink, completion, 0)
                coroutine.input = value
                coroutine
            }
            1 -> {
                val sink = scope
                val coroutine = ScopedInvokeCoroutine(block, sink, completion, 1)
                coroutine.input = value
                coroutine
            }
            else -> {
                val sink = scope
                val coroutine = ScopedInvokeCoroutine(block, sink, completion, 2)
                coroutine.input = value
                coroutine
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = stage
        val unit = Unit
        val continuation = p2 as Continuation<*>
        return when (kind.toInt()) {
            0 -> (create(p1, continuation) as ScopedInvokeCoroutine).invokeSuspend(Result.success(unit))
            1 -> (create(p1, continuation) as ScopedInvokeCoroutine).invokeSuspend(Result.success(unit))
            else -> (create(p1, continuation) as ScopedInvokeCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val kind = stage
        var outcome: Any? = Unit
        val sink = scope
        val action = block
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            0 -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        // The resumed value is not returned; outcome stays Unit once getOrThrow
                        // passes.
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    // input must be a CoroutineScope here, or the cast throws before block is
                    // called.
                    val coroutineScope = input as CoroutineScope
                    val channel = ScopedChannel(sink, coroutineScope.coroutineContext)
                    // started is set before block runs, so a resume after suspension takes the
                    // branch above.
                    started = true
                    // A return value from block that is not a suspension is dropped, and Unit is
                    // returned instead.
                    if (action.invoke(channel, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            1 -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val coroutineScope = input as CoroutineScope
                    val channel = ScopedChannel(sink, coroutineScope.coroutineContext)
                    started = true
                    if (action.invoke(channel, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val resumed = started
                if (resumed) {
                    if (resumed) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    result.getOrThrow()
                    val coroutineScope = input as CoroutineScope
                    val channel = ScopedChannel(sink, coroutineScope.coroutineContext)
                    started = true
                    if (action.invoke(channel, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
