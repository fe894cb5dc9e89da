package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Shows the link in the view model's state: whether it is on and its peers' states. With the link
 * on and [sync] set, its keys are loaded and the active links synced with their relays first (this
 * job replaces the view model's refresh job); while [watch] is set (the link screen is shown), the
 * state is read again every 30 seconds.
 */
class RefreshActiveLinksTask(
    completion: Any?,
    @JvmField val viewModel: MessagesViewModel,
    @JvmField val watch: Boolean,
    @JvmField val sync: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.repository
        if (sync && manager.settings.isEnabled()) {
            viewModel.linkDevice()
            manager.refreshActiveLinks()
        }
        val stateFlow = viewModel.stateFlow
        while (true) {
            val enabled = manager.settings.isEnabled()
            val peers = if (enabled) manager.peerStates.getAll() else emptyMap()
            while (true) {
                val value = stateFlow.value
                val settings = StateUpdater.copyOf(value.settings, false, null, peers, null, null, enabled, false, false, false, false, null, 2011)
                if (stateFlow.compareAndSet(value, ConversationState.copyOf(value, null, null, null, null, null, null, null, null, null, null, settings, 4095))) break
            }
            if (!watch) return
            delay(30_000L)
        }
    }
}
