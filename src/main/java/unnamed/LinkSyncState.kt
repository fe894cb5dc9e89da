package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** Where the checks of a published link record go, one (relay, result) pair per relay. */
class LinkSyncState {
    val results = MutableSharedFlow<Pair<String, LinkResult>>(extraBufferCapacity = 64)
}

/** A link record a relay accepted; whether the relay kept it is checked after. */
object LinkResultValue : LinkResult {
    val pending: LinkResult
        get() = this
}
