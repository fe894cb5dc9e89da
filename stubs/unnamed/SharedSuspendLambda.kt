package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stands in for a shared-flow block by kind. 22: hands each event of source to its onEvent, for owner's screen. */
class SharedSuspendLambda(
    @JvmField val owner: StateOwner,
    @JvmField val source: EventSource,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            22 -> source.events.collect { source.onEvent(it) }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
