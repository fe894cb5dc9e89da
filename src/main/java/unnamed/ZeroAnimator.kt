/*
 * Drives v to zero with the vectorized spring, one step per frame of the coroutine's frame clock.
 * Each change in v goes to step, and afterStep follows every frame. Velocity and start time carry
 * over between frames and are reset in finally, so each call starts fresh.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.roundToLong
import kotlinx.coroutines.currentCoroutineContext

/** Animates [v] to zero frame by frame, reporting each change through the given step. */
internal class ZeroAnimator(td: SpringSpec) {
    var v = 0f
    private var currentVelocity = ZERO
    private var startTime = Long.MIN_VALUE
    private val mutex = td.vectorize(Converters.FloatConverter)

    private var isRunning = false

    suspend fun animateToZero(step: (delta: Float) -> Unit, afterStep: () -> Unit) {
        // The call is only logged and still proceeds, sharing the same state.
        if (isRunning) {
            logw("animateToZero called while previous animation is running")
        }

        // The duration scale defaults to 1 when the context has none.
        val accel = currentCoroutineContext()[SmsCodeManager.DurationScaleKey]?.factor() ?: 1f

        isRunning = true

        try {
            while (abs(v) >= 0.01f) {
                frameClock(currentCoroutineContext()).withFrameNanos { frameTimeNanos ->
                    if (startTime == Long.MIN_VALUE) startTime = frameTimeNanos
                    val from = Float0(v)
                    val playTimeNanos = if (accel == 0f) {
                        // With scale 0, play time is the full spring duration, so valueAt returns
                        // the end value at once.
                        mutex.durationNanos(from, ZERO, currentVelocity)
                    } else {
                        ((frameTimeNanos - startTime) / accel).roundToLong()
                    }
                    val next = mutex.valueAt(playTimeNanos, from, ZERO, currentVelocity).value
                    currentVelocity = mutex.velocityAt(playTimeNanos, from, ZERO, currentVelocity)
                    // Resetting each frame makes the next play time span only one frame, starting
                    // from the new v and velocity.
                    startTime = frameTimeNanos
                    val delta = v - next
                    v = next
                    step(delta)
                }
                afterStep()
                // With animations disabled a single frame finishes the run.
                if (accel == 0f) break
            }

            // Any remainder under 0.01 is delivered as a final step, so v ends exactly at 0.
            if (abs(v) != 0f) {
                frameClock(currentCoroutineContext()).withFrameNanos { _ ->
                    val delta = v
                    v = 0f
                    step(delta)
                }
                afterStep()
            }
        } finally {
            startTime = Long.MIN_VALUE
            currentVelocity = ZERO
            isRunning = false
        }
    }

    companion object {
        val ZERO = Float0(0f)
    }
}
