package unnamed

import android.content.Context

/** What the chat screens act through: the app context and the chats in the SMS/MMS provider. */
class ChatController(context: Context) {
    @JvmField val context: Context = context.applicationContext

    @JvmField val chatStore = ChatStore(this.context.contentResolver)
}
