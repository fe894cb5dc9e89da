package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow collected from a hand-written state machine, which passes its own continuation. */
class FlowSource(private val flow: Flow<Any?>) {
    fun collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        (suspend { flow.collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)
}

/** A model's read-only flow; upstream is the flow it exposes. */
class ModelFlow(@JvmField val upstream: FlowSource)

/** What a screen observes: its state and its one-off events. */
class FlowModel(@JvmField val screenState: ModelFlow, @JvmField val events: ModelFlow)

/** A running task whose progress comes through updates. */
class SuspendTask(@JvmField val updates: FlowSource)

/** Identifies one run of the active task. */
class TaskHandle

/**
 * Observes a model and the active task (task and taskHandle change together under lock): keeps
 * the latest screen state, the events in order and the latest update of the current task.
 */
open class FlowOwner(@JvmField val model: FlowModel) {
    @JvmField val lock = Any()
    @JvmField var task: SuspendTask? = null
    @JvmField var taskHandle: TaskHandle? = null

    @Volatile
    @JvmField
    var state: Any? = null

    @JvmField val events = java.util.Collections.synchronizedList(ArrayList<Any?>())

    @Volatile
    @JvmField
    var taskUpdate: Any? = null
}

/** Kind 0 takes screen states, kind 1 events. */
class OwnerFlowCollector(private val owner: FlowOwner, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) owner.state = value else owner.events.add(value)
    }
}

/** Takes the updates of the task run that ref holds; updates arriving after the task changed are dropped. */
class MessageSink(private val ref: Ref.ObjectRef<Any?>, private val owner: FlowOwner, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        synchronized(owner.lock) {
            if (owner.taskHandle === ref.element) owner.taskUpdate = value
        }
    }
}

object NothingGuard {
    /** For code after a collection of a flow that never completes. */
    fun unreachable(): Nothing = throw IllegalStateException("unreachable")
}
