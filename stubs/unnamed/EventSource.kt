package unnamed

import kotlinx.coroutines.flow.SharedFlow

/** Stands in for one-off events a lifecycle owner handles (FileSaveCoroutine mode 0): each event goes to onEvent. */
class EventSource(@JvmField val events: SharedFlow<Any?>, @JvmField val onEvent: (Any?) -> Unit)
