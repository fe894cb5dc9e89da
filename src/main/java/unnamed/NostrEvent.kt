package unnamed

import java.security.MessageDigest
import java.security.SecureRandom
import org.json.JSONArray
import org.json.JSONObject

/** A signed Nostr event (NIP-01); keys, id and signature are hex. */
data class NostrEvent(
    @JvmField val id: String,
    @JvmField val pubkey: String,
    @JvmField val createdAt: Long,
    @JvmField val kind: Int,
    @JvmField val tags: List<List<String>>,
    @JvmField val content: String,
    @JvmField val sig: String,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("id", id)
        .put("pubkey", pubkey)
        .put("created_at", createdAt)
        .put("kind", kind)
        .put("tags", JSONArray(tags.map { JSONArray(it) }))
        .put("content", content)
        .put("sig", sig)

    /** The author key, by the name the relay-kept check (processLinkResult) reads it. */
    val relay: String
        get() = pubkey

    /** The first value of the first tag named [name]. */
    fun tag(name: String): String? = tags.firstOrNull { it.size >= 2 && it[0] == name }?.get(1)

    companion object {
        @JvmStatic
        fun generateKeyPair(): NostrKeyPair = NostrKeyPair.generate()

        /** Reads an event object as relays send it; null when a field is missing. */
        @JvmStatic
        fun parse(obj: JSONObject): NostrEvent? = runCatching {
            val tags = obj.getJSONArray("tags")
            NostrEvent(
                obj.getString("id"),
                obj.getString("pubkey"),
                obj.getLong("created_at"),
                obj.getInt("kind"),
                (0 until tags.length()).map { i -> tags.getJSONArray(i).let { t -> (0 until t.length()).map { t.getString(it) } } },
                obj.getString("content"),
                obj.getString("sig"),
            )
        }.getOrNull()

        /** SHA-256 over the serialized form [0,pubkey,created_at,kind,tags,content]. */
        @JvmStatic
        fun computeId(pubkey: String, createdAt: Long, kind: Int, tags: List<List<String>>, content: String): ByteArray {
            val text = StringBuilder("[0,").append(quote(pubkey)).append(',').append(createdAt).append(',').append(kind)
                .append(',').append(tags.joinToString(",", "[", "]") { t -> t.joinToString(",", "[", "]") { quote(it) } })
                .append(',').append(quote(content)).append(']')
            return MessageDigest.getInstance("SHA-256").digest(text.toString().toByteArray(Charsets.UTF_8))
        }

        // NIP-01 escaping: only quote, backslash and control characters are escaped.
        private fun quote(s: String): String {
            val b = StringBuilder("\"")
            for (c in s) {
                when (c) {
                    '"' -> b.append("\\\"")
                    '\\' -> b.append("\\\\")
                    '\n' -> b.append("\\n")
                    '\r' -> b.append("\\r")
                    '\t' -> b.append("\\t")
                    '\b' -> b.append("\\b")
                    '\u000c' -> b.append("\\f")
                    else -> if (c < ' ') b.append("\\u%04x".format(c.code)) else b.append(c)
                }
            }
            return b.append('"').toString()
        }
    }
}

/** A secp256k1 key pair: [privateKey] raw, [publicKey] the 32-byte x-only key in hex. */
class NostrKeyPair(@JvmField val privateKey: ByteArray) {
    @JvmField
    val publicKey: String = HexCodec.encode(Secp256k1Schnorr.INSTANCE.derivePublicKey(privateKey).copyOfRange(1, 33))

    /** The public key names this identity in safety numbers. */
    @JvmField
    val stableId: String = publicKey

    /** The public key, by the name the relay-kept check (processLinkResult) reads it. */
    @JvmField
    val relay: String = publicKey

    /** Signs an event of [kind] made now that relays drop after [expiresAt] (Unix seconds, NIP-40). */
    fun createEvent(kind: Int, tags: List<List<String>>, content: String, expiresAt: Long): NostrEvent =
        signEvent(kind, tags + listOf(listOf("expiration", expiresAt.toString())), content, System.currentTimeMillis() / 1000 + TimeOffset.seconds)

    fun sign(kind: Int, tags: List<List<String>>, content: String, createdAt: Long): NostrEvent =
        signEvent(kind, tags, content, createdAt)

    fun signEvent(kind: Int, tags: List<List<String>>, content: String, createdAt: Long): NostrEvent {
        val id = NostrEvent.computeId(publicKey, createdAt, kind, tags, content)
        val aux = ByteArray(32).also { random.nextBytes(it) }
        val sig = Secp256k1Schnorr.INSTANCE.signSchnorr(id, privateKey, aux)
        return NostrEvent(HexCodec.encode(id), publicKey, createdAt, kind, tags, content, HexCodec.encode(sig))
    }

    companion object {
        @JvmField
        val random = SecureRandom()

        @JvmStatic
        fun generate(): NostrKeyPair {
            val key = ByteArray(32)
            do random.nextBytes(key) while (!Secp256k1Schnorr.INSTANCE.isValidPrivateKey(key))
            return NostrKeyPair(key)
        }
    }
}

/** Checks that an event's id matches its fields and its signature its id. */
object EventValidator {
    @JvmStatic
    fun verifySignature(event: NostrEvent): Boolean = try {
        val id = NostrEvent.computeId(event.pubkey, event.createdAt, event.kind, event.tags, event.content)
        HexCodec.encode(id) == event.id &&
            Secp256k1Schnorr.INSTANCE.verifySignature(HexCodec.decode(event.sig), id, HexCodec.decode(event.pubkey))
    } catch (e: Throwable) {
        false
    }

    /** How long ago [at] was at [now] (both ms), for the link screen: seconds, minutes, hours or days. */
    @JvmStatic
    fun timeAgo(at: Long, now: Long, composer: Composer): String {
        val seconds = ((now - at) / 1000).coerceAtLeast(0)
        return when {
            seconds < 60 -> "$seconds s"
            seconds < 3600 -> "${seconds / 60} min"
            seconds < 86400 -> "${seconds / 3600} h"
            else -> "${seconds / 86400} d"
        }
    }
}

/** SessionDecryptor's name for [EventValidator]. */
object EventVerifier {
    @JvmStatic
    fun verify(event: NostrEvent): Boolean = EventValidator.verifySignature(event)
}

/** Prekey bundles and deletions ask relays to keep them for one day (NIP-40 expiration). */
object EventExpiry {
    const val seconds = 86_400L
}
