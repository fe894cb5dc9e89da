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
 * message count changes: the thread is marked read (the linked peer told so) and the sender's
 * notification removed. Kind 1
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
                sendReadReceipts(viewModel, conversation.address)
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
        /** The received link messages (number/id) whose read receipt went out. */
        private val receipted = HashSet<String>()

        /**
         * Tells the linked peer that its messages shown in the conversation are read, once each,
         * when the link is on and read receipts are (prefs `seca_link`, `read_receipts`).
         */
        @JvmStatic
        fun sendReadReceipts(viewModel: MessagesViewModel, address: String) {
            val settings = viewModel.repository.settings
            if (!settings.isEnabled() || !settings.prefs.getBoolean("read_receipts", true)) return
            val key = SmsSender.formatPhoneNumber(viewModel.context, address) ?: address
            val ids = LinkStore(viewModel.context).messages(key)
                .filter { !it.outgoing && synchronized(receipted) { receipted.add(key + "/" + it.id) } }.map { it.id }
            if (ids.isNotEmpty()) sendLink(viewModel, address, ReadReceipt(ids))
        }

        /**
         * Sends [payload] over the link with [address]; a text that was delivered is kept as a sent
         * link message, so the conversation shows it, and a failure is toasted.
         */
        @JvmStatic
        fun sendLink(viewModel: MessagesViewModel, address: String, payload: LinkPayload) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                val key = viewModel.repository.keyFor(address) ?: return@launch
                val result = viewModel.repository.sendMessage(key, payload)
                // What the user sent and could not go out is told; the typing and read signals stay quiet.
                if (result is LinkFailure && payload !is Typing && payload !is ReadReceipt) {
                    launch(Dispatchers.Main) { viewModel.showToast(result.message) }
                }
                if (payload is TextMessage && result === Delivered) {
                    LinkStore(viewModel.context).insert(LinkMessage(payload.id, key, payload.body, payload.createdAt,
                        ReceiptState.Sent, true, null, payload.replyTo, DisappearingTimers.expiresAt(payload.timer, payload.createdAt)))
                }
                // Our reaction is kept beside the message it answers, as the peer's is.
                if (payload is Reaction && result === Delivered) {
                    val mine = ContentValues().apply { put("my_reaction", payload.emoji.ifEmpty { null }) }
                    if (LinkStore(viewModel.context).db.update("messages", mine, "id = ? AND number = ?", arrayOf(payload.messageId, key)) > 0) {
                        LinkStore.changes.tryEmit(Unit)
                    }
                }
            }
        }
    }
}
