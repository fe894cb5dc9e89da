package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The conversation screen's invitation effect: a link invitation received from a number the user
 * knows (a saved contact, or one written to) is checked over the network, which links it, and
 * answered with an Accept; without one, such a number is invited (when the link is on and it is not
 * linked yet).
 */
class InviteEffect(
    @JvmField val hasPendingInvite: Boolean,
    @JvmField val hasOutgoing: Boolean,
    @JvmField val viewModel: MessagesViewModel,
    @JvmField val conversation: Conversation,
    completion: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend {
            if (hasPendingInvite && hasOutgoing) {
                // Checked as the link screen's Request link does, so the Accept goes back by data SMS.
                SmsSender.sendFetchedMessage(viewModel.context, conversation.address)
            } else if (hasOutgoing) {
                // No invitation from them: ours goes out by data SMS, at most once a day.
                SmsSender.sendMessage(viewModel.context, conversation.address)
            }
            Unit
        }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}
