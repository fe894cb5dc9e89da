package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a state update in [scope], waits for the provider's result,
 * then launches a second update with that result.
 */
class RestoreFlow(
    private val scope: CoroutineScope,
    private val stateHolder: StateHolder,
    private val callback: ListenerList
) {
    suspend fun run(provider: RestoreProvider, threadId: Long) {
        // Not joined, so this update may still be running when the second one starts.
        scope.launch {
            restoreStateChanges(stateHolder, threadId, callback)
        }
        // Suspends here; the second launch waits for this result.
        val released = provider.awaitResult()
        scope.launch {
            reportFlowResult(stateHolder, released, callback)
        }
    }
}
