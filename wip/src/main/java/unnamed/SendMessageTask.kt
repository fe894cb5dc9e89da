package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 0 opens the conversation with [address], its message field holding [text]: from another
 * app's SENDTO/VIEW (MainActivity) or a notification (MessagesViewModel.postNotice, no text).
 * The back stack becomes the list with that conversation on top.
 */
class SendMessageTask(
    @JvmField val viewModel: MessagesViewModel,
    @JvmField val address: String,
    @JvmField val text: String,
    completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    // A Unit result lets Java launch it (BuildersKt.launch takes Continuation<? super Unit>).
    override suspend fun invoke(scope: CoroutineScope) {
        val labels = viewModel.labelSet
        labels.clear()
        labels.add(Filter.DefaultFilter)
        labels.add(Notice(address, text))
    }
}

/** MessagesViewModel.postNotice's name for SendMessageTask. */
suspend fun runPostNotice(viewModel: MessagesViewModel, address: String, text: String, completion: Any?, kind: Byte): Any? =
    SendMessageTask(viewModel, address, text, completion, kind).invoke(viewModel.viewModelScope)
