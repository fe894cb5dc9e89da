package unnamed

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.Telephony
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A chat's messages in the SMS/MMS provider; closed when the chat's link peer changes. */
class ChatStore(private val resolver: ContentResolver) {
    /** A value held for the current peer; dropped when a different peer arrives. */
    @JvmField val pending = AtomicReference<Any?>()

    @Volatile private var closed = false

    /** After closing, deletes and clears leave the provider untouched. */
    fun close() {
        closed = true
    }

    /** Deletes the whole conversation thread, its SMS and MMS with it. */
    suspend fun deleteChat(id: Long) = withContext(Dispatchers.IO) {
        if (!closed) {
            resolver.delete(ContentUris.withAppendedId(Telephony.Threads.CONTENT_URI, id), null, null)
        }
    }

    /** Deletes the thread's SMS and MMS messages. */
    suspend fun clearChat(id: Long) = withContext(Dispatchers.IO) {
        if (!closed) {
            val args = arrayOf(id.toString())
            resolver.delete(Telephony.Sms.CONTENT_URI, "thread_id = ?", args)
            resolver.delete(Telephony.Mms.CONTENT_URI, "thread_id = ?", args)
        }
    }
}
