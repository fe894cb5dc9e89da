package unnamed

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

/** What the chat screens act through: the app context and the chats in the SMS/MMS provider. */
open class ChatController(application: Application) : AndroidViewModel(application) {
    @JvmField val context: Context = application

    @JvmField val chatStore = ChatStore(context.contentResolver)
}

/** The chat screen's view model: its coroutines run in its viewModelScope. */
class ChatViewModel(application: Application) : ChatController(application)
