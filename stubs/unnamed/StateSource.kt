package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Stands in for a state a lifecycle owner follows (FileSaveCoroutine mode 0): each value of state goes to onValue. */
class StateSource(@JvmField val state: StateFlow<Any?>, @JvmField val onValue: (Any?) -> Unit)
