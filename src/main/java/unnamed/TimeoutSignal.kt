package unnamed

import kotlin.coroutines.resumeWithException

/**
 * Fails the held continuation with TimerExpiredException once timerMillis has passed.
 */
class TimeoutSignal(val timerMillis: Long, val capturedCont: ContinuationHolder) {
        // Waits out the timer in two steps, then fails the pending continuation, if any.
        suspend fun run() {
            // With timerMillis below 8 this delay returns at once, so the total wait is 8 ms.
            kotlinx.coroutines.delay(timerMillis - 8)
            kotlinx.coroutines.delay(8)
            capturedCont.continuation?.resumeWithException(TimerExpiredException(timerMillis))
        }
    }
