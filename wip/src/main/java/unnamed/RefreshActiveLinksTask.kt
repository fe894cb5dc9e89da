package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * While the link is on: the active links are synced with their relays when [sync] is set, then
 * the peers' states are copied into the view model's state, again every 30 seconds while [watch]
 * is set (the link screen is shown).
 */
class RefreshActiveLinksTask(
    completion: Any?,
    @JvmField val viewModel: MessagesViewModel,
    @JvmField val watch: Boolean,
    @JvmField val sync: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.repository
        if (!manager.settings.isEnabled()) return
        if (sync) manager.refreshActiveLinks()
        val stateFlow = viewModel.stateFlow
        while (true) {
            val peers = manager.peerStates.getAll()
            while (true) {
                val value = stateFlow.value
                val settings = StateUpdater.copyOf(value.settings, false, null, peers, null, null, false, false, false, false, false, null, 2043)
                if (stateFlow.compareAndSet(value, ConversationState.copyOf(value, null, null, null, null, null, null, null, null, null, null, settings, 4095))) break
            }
            if (!watch) return
            delay(30_000L)
        }
    }
}
