package unnamed

import android.content.ContentValues
import android.net.Uri
import android.provider.Telephony
import androidx.lifecycle.viewModelScope
import com.alriria.messages.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The conversation screen's actions on its view model. Kind 0 is the effect run whenever the
 * message count changes: the thread is marked read and the sender's notification removed. Kind 1
 * takes the picked photo (a Uri, null when cancelled) and sends it over the link.
 */
class ConversationActions(
    @JvmField val viewModel: MessagesViewModel,
    @JvmField val conversation: Conversation,
    @JvmField val kind: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val viewModel = viewModel
        val conversation = conversation
        if (kind.toInt() == 0) {
            viewModel.notifier.cancel(conversation.address)
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val values = ContentValues().apply { put("read", 1) }
                viewModel.context.contentResolver.update(Telephony.Sms.CONTENT_URI, values,
                    "thread_id = ? AND read = 0", arrayOf(conversation.id.toString()))
            }
            return Disposable {}
        }
        val uri = arg as? Uri ?: return Unit
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            if (!MediaSender(viewModel.context).send(conversation.address, uri)) {
                launch(Dispatchers.Main) { viewModel.showToast(viewModel.formatString(R.string.photo_not_sent)) }
            }
        }
        return Unit
    }

    companion object {
        /**
         * Sends [payload] over the link with [address]; a text that was delivered is kept as a sent
         * link message, so the conversation shows it.
         */
        @JvmStatic
        fun sendLink(viewModel: MessagesViewModel, address: String, payload: LinkPayload) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val key = viewModel.repository.keyFor(address) ?: return@launch
                val result = viewModel.repository.sendMessage(key, payload)
                if (payload is TextMessage && result === Delivered) {
                    LinkStore(viewModel.context).insert(LinkMessage(payload.id, key, payload.body, payload.createdAt,
                        ReceiptState.Sent, true, null, payload.replyTo, DisappearingTimers.expiresAt(payload.timer, payload.createdAt)))
                }
            }
        }
    }
}
