/*
 * A suspend block, started by invoke on the caller's continuation, that checks every 250 ms while
 * recording is true. Once the time since startedAt reaches the limit, it calls finishRecording
 * once and stops.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * Runs while a voice note is recorded: once it reaches MAX_MILLIS the recording is finished (and
 * sent) by finishRecording.
 */
class RecordingTicker(
    @JvmField val recorder: AudioRecordingManager,
    @JvmField val finishRecording: Function0<Any?>,
    @JvmField val recording: MutableState,
    @JvmField val startedAt: LongState,
    completion: Any?,
    @JvmField val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend {
            while (recording.value == true) {
                // Started at t, the limit is met at t + 300,000 ms. Because checks come 250 ms
                // apart, the call may land up to 250 ms after that.
                if (System.currentTimeMillis() - startedAt.longValue >= MAX_MILLIS) {
                    finishRecording.invoke()
                    break
                }
                delay(250L)
            }
        }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    companion object {
        // Five minutes: 5 × 60,000 = 300,000 ms.
        const val MAX_MILLIS = 5 * 60_000L
    }
}
