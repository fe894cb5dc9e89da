package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Kind 1 runs when the link is on but has no relay yet (PrivacyUpdateCoroutine): the link keys are
 * made or loaded, so the link screen shows the fingerprint, or why there is none.
 */
class LinkDeviceTask(
    @JvmField val viewModel: MessagesViewModel,
    completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.linkDevice()
    }
}
