package unnamed

import java.io.ByteArrayOutputStream

/** What a link request asks of the other side. */
enum class LinkAction { Invite, Accept }

/**
 * A link request as carried by data SMS: the sender's Nostr public key, a short hash of its
 * identity key (hex) and the relays it listens on, kept ones first.
 */
data class LinkOutcome(
    @JvmField val action: LinkAction,
    @JvmField val pubKey: String,
    @JvmField val identityHash: String,
    @JvmField val relays: List<String>,
) {
    /** Version 1, the action, the 32-byte key, the 8-byte hash, then the relays one per line. */
    fun toBytes(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(LinkDecoder.VERSION)
        out.write(action.ordinal)
        out.write(HexCodec.decode(pubKey))
        out.write(HexCodec.decode(identityHash))
        out.write(relays.joinToString("\n").toByteArray(Charsets.UTF_8))
        return out.toByteArray()
    }

    /** The request as the text of its SMS record, read back by [parse]. */
    fun toText(): String = TEXT_PREFIX + Base64Codec.encode(Base64Codec.DEFAULT, toBytes())

    companion object {
        const val TEXT_PREFIX = "seca-link:"

        /** The request a record's text holds, or null for any other text. */
        @JvmStatic
        fun parse(text: String): LinkOutcome? =
            if (text.startsWith(TEXT_PREFIX)) runCatching { LinkDecoder.decode(Base64Codec.decode(Base64Codec.DEFAULT, text.removePrefix(TEXT_PREFIX))) }.getOrNull() else null
    }
}

/** The result of handling or requesting a link. */
sealed interface LinkResult

/** [outcome] is the request to send back, if any; [keyChanged] tells the peer's identity key changed. */
class LinkSuccess(linkResponse: LinkOutcome?, identityKeyRotated: Boolean) : LinkResult {
    @JvmField
    val outcome: LinkOutcome? = linkResponse

    @JvmField
    val keyChanged: Boolean = identityKeyRotated
}

class LinkFailure(@JvmField val message: String) : LinkResult

object LinkDisabled : LinkResult

/** A link payload that at least one relay accepted. */
object Delivered : LinkResult

/** A link payload not sent because the link with that number is off or not ready. */
object Ignored : LinkResult

/** Reads a link request from the user data of a data SMS; null when it is not one. */
object LinkDecoder {
    const val VERSION = 1

    @JvmStatic
    fun decode(bytes: ByteArray): LinkOutcome? {
        if (bytes.size < 42 || bytes[0].toInt() != VERSION) return null
        val action = LinkAction.entries.getOrNull(bytes[1].toInt()) ?: return null
        val relays = String(bytes, 42, bytes.size - 42, Charsets.UTF_8).split('\n').filter { it.isNotBlank() }
        return LinkOutcome(action, HexCodec.encode(bytes.copyOfRange(2, 34)), HexCodec.encode(bytes.copyOfRange(34, 42)), relays)
    }
}
