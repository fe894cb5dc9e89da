package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Stands in for a collecting block by kind. 0: hands each value of source's state to its onValue, for owner's screen. */
class CollectLambda(
    @JvmField val owner: StateOwner,
    @JvmField val source: StateSource,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> source.state.collect { source.onValue(it) }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
