package unnamed

/**
 * A message of a conversation: an SMS row, an MMS row ([mms]) or a link message ([encrypted]). The
 * time is in milliseconds; expiresAt is 0 for a message that does not disappear.
 */
data class ChatMessage(
    @JvmField val id: Long,
    @JvmField val threadId: Long,
    @JvmField val address: String,
    @JvmField val text: String,
    @JvmField val timestamp: Long,
    @JvmField val status: MessageStatus,
    @JvmField val externalId: String? = null,
    @JvmField val replyTo: String? = null,
    @JvmField val photoUri: String? = null,
    @JvmField val voiceUri: String? = null,
    @JvmField val encrypted: Boolean = false,
    @JvmField val linkState: LinkState? = null,
    @JvmField val reaction: String? = null,
    @JvmField val myReaction: String? = null,
    @JvmField val expiresAt: Long = 0L,
    @JvmField val notificationTag: String? = null,
    @JvmField val mms: Boolean = false,
) {
    /** Everything but a received message was written on this phone. */
    val isOutgoing: Boolean
        get() = status != MessageStatus.Received
}
