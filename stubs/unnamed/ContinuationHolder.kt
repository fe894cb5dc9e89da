package unnamed

import kotlin.coroutines.Continuation

/** Stands in for Compose's pointer-event handler coroutine as a timeout reads it: the await still pending, if any. */
class ContinuationHolder {
    @JvmField
    var continuation: Continuation<Any?>? = null
}
