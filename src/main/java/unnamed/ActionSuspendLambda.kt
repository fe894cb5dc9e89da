/*
 * Runs one of three pointer-gesture routines picked by `label`. Label 0 repeats a gesture block
 * while the retry policy stays active, and waits for every pointer to lift before each new run.
 * Label 1 brackets one press with `collector.start()` and `collector.finish()`. Any other label
 * watches events until it can write a final `Released`, `Confirmed` or `Cancelled` state into the
 * `ChatUpdate` target, then returns.
 */
package unnamed

import kotlinx.coroutines.CancellationException

class ActionSuspendLambda(var config: Any?, val target: Any?, val label: Byte) {

    /**
     * Builds the collector form: `config` is null and `label` is 1, so `invoke` takes the
     * press-tracking branch.
     */
    constructor(collector: Collector) : this(null, collector, 1)

    @Suppress("UNCHECKED_CAST")
    suspend fun GestureScope.invoke() {
        when (label) {
            0.toByte() -> {
                val policy = config as RetryPolicy
                val block = target as suspend GestureScope.() -> Unit
                // The policy is checked again before every run, so the loop ends once it stops
                // being active.
                while (PolicyChecks.isActive(policy)) {
                    try {
                        block(this)
                        // Waiting in the Final phase for all pointers to lift means the next run
                        // starts only after a full release.
                        GestureWaits.awaitAllUp(this, ProcessingPhase.Final)
                    } catch (error: CancellationException) {
                        // Cancelled from outside: propagate; otherwise wait for release and start over
                        if (!PolicyChecks.isActive(policy)) {
                            throw error
                        }
                        GestureWaits.awaitAllUp(this, ProcessingPhase.Final)
                    }
                }
            }

            1.toByte() -> {
                val collector = target as Collector
                val record = FirstDown.await(this, 2)
                collector.start()
                do {
                    val snapshot = awaitEvent(ProcessingPhase.Main)
                    // The loop goes on while any item with the first-down id is still down, and
                    // `finish()` follows its release.
                    val stillPressed = snapshot.items.any { EntryIds.equal(it.id, record.id) && it.isDown }
                } while (stillPressed)
                collector.finish()
            }

            else -> {
                val effect = target as ChatUpdate
                while (true) {
                    // In this branch `config` must hold the phase to listen in; otherwise the cast
                    // throws.
                    val snapshot = awaitEvent(config as ProcessingPhase)
                    val messages = snapshot.items
                    // The checks run in order: full release first, then kind 2, then consumption
                    // or leaving the padded bounds.
                    if (messages.all { EntryChecks.isReleased(it) }) {
                        effect.state = Released(messages[0])
                        return
                    }
                    if (snapshot.kind == 2) {
                        effect.state = Confirmed
                        return
                    }
                    if (messages.any { it.isConsumed() || EntryChecks.isOutside(it, host.boundsSize, padding()) }) {
                        effect.state = Cancelled
                        return
                    }
                    // Give later handlers a chance to consume the event before continuing
                    val finalSnapshot = awaitEvent(ProcessingPhase.Final)
                    if (finalSnapshot.items.any { it.isConsumed() }) {
                        effect.state = Cancelled
                        return
                    }
                }
            }
        }
    }
}
