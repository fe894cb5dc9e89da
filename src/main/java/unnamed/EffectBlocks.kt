package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/**
 * The conversation screen's effect blocks. Kind 0: once the conversation is secure, the active
 * links are checked again. Kind 19: while the peer's last typing time is recent, now is moved on
 * each second, so the typing line goes away 6 s after it. Kind 20: at the earliest expiry the view
 * model's clock is moved on, so the screens drop what has expired.
 */
class EffectBlocks private constructor(
    @JvmField val kind: Byte,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function2<Any?, Any?, Any?> {
    constructor(secure: Boolean, viewModel: MessagesViewModel, conversation: Conversation, completion: Any?) :
        this(0, secure, viewModel, conversation)

    constructor(lastTyped: Long?, now: LongState, completion: Any?, kind: Byte) : this(kind, lastTyped, now, null)

    constructor(nextExpiry: Long?, viewModel: MessagesViewModel, completion: Any?, kind: Byte) :
        this(kind, nextExpiry, viewModel, null)

    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun run() {
        when (kind.toInt()) {
            19 -> {
                val lastTyped = first as Long? ?: return
                val now = second as LongState
                now.longValue = System.currentTimeMillis()
                while (now.longValue - lastTyped < 6000L) {
                    delay(1000L)
                    now.longValue = System.currentTimeMillis()
                }
            }
            20 -> {
                val nextExpiry = first as Long? ?: return
                delay(nextExpiry - System.currentTimeMillis())
                (second as MessagesViewModel).updateTimestamp()
            }
            else -> if (first as Boolean) (second as MessagesViewModel).repository.refreshActiveLinks()
        }
    }
}
