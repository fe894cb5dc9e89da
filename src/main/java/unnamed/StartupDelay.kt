package unnamed

import kotlinx.coroutines.delay

/**
 * Waits three seconds.
 */
class StartupDelay {
    suspend fun run() {
        // Suspends without blocking a thread; cancelling the caller ends it early.
        delay(3000L)
    }
}
