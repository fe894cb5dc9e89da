package unnamed

import android.content.Context
import android.net.Uri
import java.security.MessageDigest
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends a photo or a voice note to a linked contact: the file goes out in media chunks over the
 * link, and once every chunk is delivered it is kept in the link media folder and stored as a sent
 * link message.
 */
class MediaSender(context: Context) {
    @JvmField val context: Context = context.applicationContext

    /** Finds a chat's link key. */
    @JvmField val contacts = ContactLinkManager(this.context)

    /** Tells whether the link with a key is ready. */
    @JvmField val sessions: ContactStore = contacts.contactRecords

    /** Sends the picked photo; false when the chat has no ready link or a chunk was not delivered. */
    suspend fun send(chat: String, uri: Uri): Boolean {
        val key = contacts.keyFor(chat) ?: return false
        if (!sessions.isReady(key)) return false
        // The photo goes as WebP, made smaller until it fits (SuspendTask2 8); null when unreadable or too big.
        val bytes = withContext(Dispatchers.IO, SuspendTask2(ExportRepository(ContentResolverWrapper(context.contentResolver)),
            uri, null, 8) as suspend CoroutineScope.() -> Any?) as ByteArray? ?: return false
        return send(key, bytes, "image/webp")
    }

    /** Sends [bytes] to the link with [key]; false as soon as a chunk is not delivered. */
    suspend fun send(key: String, bytes: ByteArray, mimeType: String): Boolean {
        val id = UUID.randomUUID().toString()
        val timer = DisappearingTimers.get(context).timerFor(key)
        val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
        val total = (bytes.size + CHUNK_SIZE - 1) / CHUNK_SIZE
        for (index in 0 until total) {
            val data = bytes.copyOfRange(index * CHUNK_SIZE, minOf(bytes.size, (index + 1) * CHUNK_SIZE))
            val chunk = MediaChunk(id, index, total, bytes.size.toLong(), mimeType, digest, data, timer)
            if (contacts.sendMessage(key, chunk) !== Delivered) return false
        }
        // The sent file is kept where received media are, so the bubble shows it the same way.
        val staging = LinkMediaStaging(context)
        staging.mediaDir.mkdirs()
        staging.fileFor(key, id, mimeType).writeBytes(bytes)
        val now = System.currentTimeMillis()
        LinkStore(context).insert(LinkMessage(id, key, "", now, ReceiptState.Sent, true, mimeType, null, DisappearingTimers.expiresAt(timer, now)))
        return true
    }

    // The callers pass their continuation.
    fun sendUri(chat: String, uri: Uri, completion: Continuation<Any?>): Any? =
        suspend { send(chat, uri) }.startCoroutineUninterceptedOrReturn(completion)

    fun sendBytes(key: String, bytes: ByteArray, mimeType: String, completion: Continuation<Any?>): Any? =
        suspend { send(key, bytes, mimeType) }.startCoroutineUninterceptedOrReturn(completion)

    companion object {
        /** The most bytes of a file one link message carries (the payload encoder's limit; 64 make 3 MiB). */
        const val CHUNK_SIZE = 48 * 1024
    }
}

/** The link key of [chat]: its number in E.164 form; null when the number has no link record. */
fun ContactLinkManager.keyFor(chat: String): String? =
    SmsSender.formatPhoneNumber(appContext, chat)?.takeIf { contactRecords.get(it) != null }

/** Whether the link with [key] is active: its session is ready and the peer has not left. */
fun ContactStore.isReady(key: String): Boolean = find(key)?.isActive() == true

/** The chat screens send photos and voice notes through a media sender. */
val ChatController.mediaSender: MediaSender get() = MediaSender(context)
