package unnamed

import kotlinx.coroutines.CancellationException

/** Stands in for Compose's PointerEventTimeoutCancellationException: an await outlived its timeout. */
class TimerExpiredException(val time: Long) : CancellationException("Timed out waiting for $time ms")
