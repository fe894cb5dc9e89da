package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A relay connection's state, since when, and when it last brought an envelope (0 for never). */
data class ConnectionStatus(@JvmField val state: LinkState, @JvmField val changedAt: Long, @JvmField val lastEnvelopeAt: Long)

/** The state of each relay connection, by relay URL. */
object LinkStatus {
    @JvmField
    val states = MutableStateFlow<Map<String, ConnectionStatus>>(emptyMap())

    @JvmStatic
    fun update(address: String, state: LinkState) {
        val now = System.currentTimeMillis()
        states.update { it + (address to ConnectionStatus(state, now, it[address]?.lastEnvelopeAt ?: 0L)) }
    }

    /** Notes that an envelope just arrived from [address]. */
    @JvmStatic
    fun received(address: String) {
        val now = System.currentTimeMillis()
        states.update { map -> map[address]?.let { map + (address to it.copy(lastEnvelopeAt = now)) } ?: map }
    }
}

/** Where the relay connection states are read from. */
object Preferences {
    @JvmField
    val linkStates = LinkStatus.states
}
