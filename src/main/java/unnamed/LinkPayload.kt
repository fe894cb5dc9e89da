package unnamed

import java.io.DataInputStream

/**
 * What one link message carries, version 1 (SmsCodeManager.encodePayload writes it, SessionDecryptor
 * reads it, LinkService handles it). Type bytes: 1 text, 2 delivered, 3 read, 4 typing, 5 media
 * chunk, 6 reaction, 7 timer, 8 link stopped.
 */
sealed interface LinkPayload

/** Type 1. [timer] is the disappearing time in seconds, 0 for none. */
data class TextMessage(
    @JvmField val id: String,
    @JvmField val body: String,
    @JvmField val createdAt: Long,
    @JvmField val replyTo: String?,
    @JvmField val timer: Int,
) : LinkPayload {
    val timestamp: Long get() = createdAt
    val extra: String? get() = replyTo
    val ttlSeconds: Int get() = timer
}

/** Type 2: these message ids reached the peer. */
data class DeliveryReceipt(@JvmField val messageId: List<String>) : LinkPayload {
    val ids: List<String> get() = messageId
}

/** Type 3: the peer read these message ids. */
data class ReadReceipt(@JvmField val messageId: List<String>) : LinkPayload {
    val ids: List<String> get() = messageId
}

/** Type 4, sent as an ephemeral event. */
object Typing : LinkPayload

/** Type 5: chunk [index] of [total] of a media file of [size] bytes whose SHA-256 is [digest]. */
class MediaChunk(
    @JvmField val id: String,
    @JvmField val index: Int,
    @JvmField val total: Int,
    @JvmField val size: Long,
    @JvmField val mimeType: String,
    @JvmField val digest: ByteArray,
    @JvmField val data: ByteArray,
    @JvmField val timer: Int,
) : LinkPayload {
    val count: Int get() = total
    val name: String get() = mimeType
    val ttlSeconds: Int get() = timer
}

/** Type 6: the peer's reaction to [messageId]; an empty emoji clears it. */
data class Reaction(@JvmField val messageId: String, @JvmField val emoji: String) : LinkPayload {
    val id: String get() = messageId
    val label: String get() = emoji
}

/** Type 7: the peer set the thread's disappearing time. */
data class TimerChange(@JvmField val timer: Int) : LinkPayload {
    val ttlSeconds: Int get() = timer
}

/** Type 8: the peer turned the link off. */
object LinkStopped : LinkPayload

// The encoder's and the decoder's names for the same payloads.
typealias Payload = LinkPayload
typealias OutgoingMessage = LinkPayload
typealias MessagePayload = TextMessage
typealias ListPayload = DeliveryReceipt
typealias SecondaryListPayload = ReadReceipt
typealias SignalPayload = Typing
typealias TypingSignal = Typing
typealias ChunkPayload = MediaChunk
typealias FileChunk = MediaChunk
typealias LabelPayload = Reaction
typealias TtlPayload = TimerChange
typealias ExpirationUpdate = TimerChange
typealias EndPayload = LinkStopped
typealias ResetSignal = LinkStopped

/** Reads the length-prefixed UTF-8 strings the payload encoder writes. */
object PayloadReader {
    @JvmStatic
    fun readString(stream: DataInputStream): String {
        val length = stream.readInt()
        check(length in 0..65536)
        return ByteArray(length).also { stream.readFully(it) }.toString(Charsets.UTF_8)
    }

    @JvmStatic
    fun readStrings(stream: DataInputStream): List<String> {
        val size = stream.readInt()
        check(size in 0..500)
        return List(size) { readString(stream) }
    }
}

/** A decrypted link message from [number]; [keyChanged] is set when opening it replaced the peer's identity key. */
class IncomingMessage(@JvmField val number: String, @JvmField val payload: LinkPayload, @JvmField val keyChanged: Boolean)

/** Relay URLs used when a peer lists none. The app names no relay of its own: the list is empty. */
object DefaultRelays {
    @JvmField
    val all: List<String> = emptyList()
}

/** The ephemeral payload (sent at the exact time as kind 21059), and the relays tried after a contact's own. */
object ValidKeyFilter {
    @get:JvmName("typing")
    val INSTANCE: LinkPayload get() = Typing

    @JvmField
    val fallbackRelays: List<String> = DefaultRelays.all
}
