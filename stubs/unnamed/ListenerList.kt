package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Stands in for Compose's MutableInteractionSource: interactions are emitted to whoever collects.
 * Press, Release and Cancel stand in for PressInteraction's three kinds (interactions, Interaction).
 */
class ListenerList {
    val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    suspend fun emit(interaction: Any) = interactions.emit(interaction)

    class Press(val position: Long) : Interaction
    class Release(val press: Press) : Interaction
    class Cancel(val press: Press) : Interaction
}

/** Stands in for the press-gesture scope: awaitResult suspends until the pointer lifts, true when released inside. */
interface RestoreProvider {
    suspend fun awaitResult(): Boolean
}

/** Start of a press at position: cancels a press still held in state, then emits and holds the new one. */
suspend fun restoreStateChanges(state: StateHolder, position: Long, source: ListenerList) {
    (state.value as ListenerList.Press?)?.let { source.emit(ListenerList.Cancel(it)) }
    val press = ListenerList.Press(position)
    source.emit(press)
    state.value = press
}

/** End of the held press: a release when released is true, a cancel otherwise; the state is cleared. */
suspend fun reportFlowResult(state: StateHolder, released: Boolean, source: ListenerList) {
    (state.value as ListenerList.Press?)?.let {
        source.emit(if (released) ListenerList.Release(it) else ListenerList.Cancel(it))
    }
    state.value = null
}
