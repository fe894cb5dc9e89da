package unnamed

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import org.signal.libsignal.protocol.IdentityKeyPair
import org.signal.libsignal.protocol.util.KeyHelper

/**
 * Our own link identity: the Nostr key pair the relays know us by, the libsignal identity key pair
 * and registration id. [local] and [remote] are the names the safety-number code reads them by.
 */
class FetchResult(
    @JvmField val nostrKeys: NostrKeyPair,
    @JvmField val identityKeyPair: IdentityKeyPair,
    @JvmField val registrationId: Int,
) {
    @JvmField
    val keyPair: NostrKeyPair = nostrKeys

    @JvmField
    val local: NostrKeyPair = nostrKeys

    @JvmField
    val remote: IdentityKeyPair = identityKeyPair

    /** The Nostr keys, by the name the relay-kept check (processLinkResult) reads them. */
    @JvmField
    val session: NostrKeyPair = nostrKeys
}

/** Reads, writes and makes the identity file's contents: version 1, Nostr key, registration id, identity key pair. */
object KeyUtils {
    @JvmStatic
    fun generate(): FetchResult =
        FetchResult(NostrKeyPair.generate(), IdentityKeyPair.generate(), KeyHelper.generateRegistrationId(false))

    /** Null when [bytes] is not an identity written by [serialize]. */
    @JvmStatic
    fun parse(bytes: ByteArray): FetchResult? = try {
        val input = DataInputStream(bytes.inputStream())
        check(input.readUnsignedByte() == 1)
        val nostr = ByteArray(32).also { input.readFully(it) }
        val registrationId = input.readInt()
        val identity = ByteArray(input.readInt()).also { input.readFully(it) }
        FetchResult(NostrKeyPair(nostr), IdentityKeyPair(identity), registrationId)
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun serialize(identity: FetchResult): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeByte(1)
            out.write(identity.nostrKeys.privateKey)
            out.writeInt(identity.registrationId)
            val pair = identity.identityKeyPair.serialize()
            out.writeInt(pair.size)
            out.write(pair)
        }
        return bytes.toByteArray()
    }
}

/** Our link keys as the link screen shows them. */
class LinkKeys(@JvmField val fingerprint: Lazy<String>)

/** A contact's safety number: the digits to compare, and the form a QR code carries. */
class FingerprintResult(
    @JvmField val display: String,
    @JvmField val scannable: org.signal.libsignal.protocol.fingerprint.ScannableFingerprint,
)
