package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred

/** Stands in for kotlinx.coroutines' CompletableDeferred as the obfuscated code calls it: V completes, t awaits (with the caller's continuation). */
open class DeferredValue {
    @JvmField val deferred = CompletableDeferred<Any?>()

    fun V(value: Any?): Boolean = deferred.complete(value)

    fun t(completion: Continuation<Any?>): Any? = suspend { deferred.await() }.startCoroutineUninterceptedOrReturn(completion)
}

/** Stands in for camera-pipe's request to close every camera: [a] completes once it is done. */
class CloseAllRequest {
    @JvmField val a = DeferredValue()
}

/** Stands in for camera-pipe's virtual camera: [closed] completes with true once it has closed; a awaits that. */
class VirtualCamera {
    @JvmField val closed = DeferredValue()

    fun a(completion: Continuation<Any?>): Any? = closed.t(completion)
}

/**
 * Stands in for camera-pipe's Camera2 backend: its open cameras [g] (read under [f]) and its
 * device manager [d], whose controller state d.a.a.h is completed on shutdown and whose queue
 * d.e.e takes the close-all request.
 */
class Camera2BackendImpl(@JvmField val d: Camera2BackendImpl.Devices) {
    @JvmField val f = Any()

    @JvmField val g = ArrayList<VirtualCamera>()

    class Devices(@JvmField val a: Controller, @JvmField val e: Queue)

    class Controller(@JvmField val a: State)

    class State(@JvmField val h: DeferredValue)

    class Queue(@JvmField val e: ChannelWrapper)
}
