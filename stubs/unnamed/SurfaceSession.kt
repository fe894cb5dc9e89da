package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException

/**
 * Stands in for camera-core's surface bookkeeping (BackgroundTaskContinuation 0): the job serving
 * the current surface request, and the handler new requests go to (its block and the receiver).
 */
class SurfaceSession {
    @JvmField var job: JobHandle? = null

    @JvmField var handler: Pair<Any?, Any?>? = null
}

/** Stands in for camera-core's SurfaceRequest: a camera's request for a surface to draw into. */
class SurfaceRequest

/** Cancels the job of a replaced surface; [kind] tells why. */
class CancellationWithReason(message: String?, @JvmField val kind: Byte) : CancellationException(message)

/**
 * Runs the handler's block on its receiver with [request]; when the block suspends, [completion]
 * is resumed once it is done.
 */
class SurfaceRequestHandler(@JvmField val block: Any?, @JvmField val receiver: Any?, @JvmField val completion: Continuation<Any?>) {
    @JvmField var request: SurfaceRequest? = null

    @Suppress("UNCHECKED_CAST")
    fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        val run = block as suspend (Any?, SurfaceRequest) -> Any?
        return suspend { run(receiver, request!!) }.startCoroutineUninterceptedOrReturn(completion)
    }
}
