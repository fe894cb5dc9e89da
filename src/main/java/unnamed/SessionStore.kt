/*
 * Keeps libsignal's protocol state in one private SharedPreferences file. Each record is
 * serialized, Base64-encoded and stored under a prefixed key: identity:, session:, signed: or
 * kyber:. The local identity key pair and registration id come from the FetchResult passed in and
 * are never read from prefs. saveIdentity writes the peer's key and, when contacts is a
 * ContactStore, copies it into that peer's record. One-time prekeys and sender keys are accepted
 * but never kept.
 */
package unnamed

import android.content.Context
import org.signal.libsignal.protocol.IdentityKey
import org.signal.libsignal.protocol.IdentityKeyPair
import org.signal.libsignal.protocol.InvalidKeyIdException
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.ecc.ECPublicKey
import org.signal.libsignal.protocol.groups.state.SenderKeyRecord
import org.signal.libsignal.protocol.state.IdentityKeyStore
import org.signal.libsignal.protocol.state.KyberPreKeyRecord
import org.signal.libsignal.protocol.state.PreKeyRecord
import org.signal.libsignal.protocol.state.SessionRecord
import org.signal.libsignal.protocol.state.SignalProtocolStore
import org.signal.libsignal.protocol.state.SignedPreKeyRecord
import java.util.UUID

/**
 * libsignal's stores for the link, over prefs `seca_link_sessions`: sessions, peers' identity keys
 * and our signed and Kyber prekeys (no one-time prekeys are published). Peer identities are
 * trusted on first use; a changed key is told apart when the bundle is fetched.
 */
class SessionStore(context: Context, @JvmField val identity: FetchResult, @JvmField val contacts: Any?) : SignalProtocolStore {
    /**
     * All records share one file and are told apart only by key prefix, which the prefix scans in
     * loadSignedPreKeys and loadKyberPreKeys rely on.
     */
    private val prefs = context.getSharedPreferences("seca_link_sessions", Context.MODE_PRIVATE)

    /**
     * Returns null when the key is absent, and callers turn that into a null record or an
     * InvalidKeyIdException.
     */
    private fun load(key: String): ByteArray? = prefs.getString(key, null)?.let { Base64Codec.decode(Base64Codec.DEFAULT, it) }

    private fun save(key: String, bytes: ByteArray) {
        // commit writes synchronously, so the record is on storage before save returns.
        prefs.edit().putString(key, Base64Codec.encode(Base64Codec.DEFAULT, bytes)).commit()
    }

    private fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }

    override fun getIdentityKeyPair(): IdentityKeyPair = identity.identityKeyPair

    override fun getLocalRegistrationId(): Int = identity.registrationId

    override fun saveIdentity(address: SignalProtocolAddress, identityKey: IdentityKey): IdentityKeyStore.IdentityChange {
        // The old key must be read before the save below, or the comparison would always see the
        // new key.
        val old = getIdentity(address)
        save("identity:${address.name}", identityKey.serialize())
        // A first sighting (old is null) and an identical key both count as unchanged. The flag
        // also sets the copy mask: unchanged gives 0xffff and 16.inv() = 65519, replaced gives
        // 0xffff and 144.inv() = 65391, so bit 128 is cleared only on replacement.
        val replaced = old != null && old != identityKey
        // The contact record keeps the key a fetched bundle is compared with, and when it last changed.
        (contacts as? ContactStore)?.update(address.name) { p: LinkPeer ->
            LinkPeer.`copy$default`(p, null, null, null, Base64Codec.encode(Base64Codec.DEFAULT, identityKey.serialize()), false,
                System.currentTimeMillis(), 0L, false, 0L, 0, 0L, 0L, 0L, 0L, 0xffff and (if (replaced) 16 or 128 else 16).inv())
        }
        return if (replaced) IdentityKeyStore.IdentityChange.REPLACED_EXISTING else IdentityKeyStore.IdentityChange.NEW_OR_UNCHANGED
    }

    /**
     * Returns true for any key and either direction, so libsignal never rejects a message here for
     * an identity mismatch.
     */
    override fun isTrustedIdentity(address: SignalProtocolAddress, identityKey: IdentityKey, direction: IdentityKeyStore.Direction): Boolean = true

    /**
     * Keyed by name only, so every device id of one peer shares a single stored identity.
     */
    override fun getIdentity(address: SignalProtocolAddress): IdentityKey? = load("identity:${address.name}")?.let { IdentityKey(it) }

    /**
     * libsignal expects a missing prekey to be reported with InvalidKeyIdException; containsPreKey
     * answers false to match.
     */
    override fun loadPreKey(preKeyId: Int): PreKeyRecord = throw InvalidKeyIdException("no one-time prekeys")

    override fun storePreKey(preKeyId: Int, record: PreKeyRecord) {}

    override fun containsPreKey(preKeyId: Int): Boolean = false

    override fun removePreKey(preKeyId: Int) {}

    /**
     * Sessions are keyed by the address's string form, which includes the device id.
     */
    override fun loadSession(address: SignalProtocolAddress): SessionRecord? = load("session:$address")?.let { SessionRecord(it) }

    /**
     * Addresses with no stored session are dropped, so the result can be shorter than the input
     * list.
     */
    override fun loadExistingSessions(addresses: List<SignalProtocolAddress>): List<SessionRecord> =
        addresses.mapNotNull { loadSession(it) }

    override fun getSubDeviceSessions(name: String): List<Int> = emptyList()

    override fun storeSession(address: SignalProtocolAddress, record: SessionRecord) = save("session:$address", record.serialize())

    override fun containsSession(address: SignalProtocolAddress): Boolean = prefs.contains("session:$address")

    override fun deleteSession(address: SignalProtocolAddress) = remove("session:$address")

    /**
     * Removes only the entry for device id 1 of that name.
     */
    override fun deleteAllSessions(name: String) = remove("session:${SignalProtocolAddress(name, 1)}")

    /**
     * An unknown id throws instead of returning null.
     */
    override fun loadSignedPreKey(signedPreKeyId: Int): SignedPreKeyRecord =
        load("signed:$signedPreKeyId")?.let { SignedPreKeyRecord(it) } ?: throw InvalidKeyIdException("no signed prekey $signedPreKeyId")

    /**
     * The keys come from prefs.all itself, so load finds a value for each one.
     */
    override fun loadSignedPreKeys(): List<SignedPreKeyRecord> =
        prefs.all.keys.filter { it.startsWith("signed:") }.map { SignedPreKeyRecord(load(it)!!) }

    override fun storeSignedPreKey(signedPreKeyId: Int, record: SignedPreKeyRecord) = save("signed:$signedPreKeyId", record.serialize())

    override fun containsSignedPreKey(signedPreKeyId: Int): Boolean = prefs.contains("signed:$signedPreKeyId")

    override fun removeSignedPreKey(signedPreKeyId: Int) = remove("signed:$signedPreKeyId")

    override fun loadKyberPreKey(kyberPreKeyId: Int): KyberPreKeyRecord =
        load("kyber:$kyberPreKeyId")?.let { KyberPreKeyRecord(it) } ?: throw InvalidKeyIdException("no kyber prekey $kyberPreKeyId")

    override fun loadKyberPreKeys(): List<KyberPreKeyRecord> =
        prefs.all.keys.filter { it.startsWith("kyber:") }.map { KyberPreKeyRecord(load(it)!!) }

    override fun storeKyberPreKey(kyberPreKeyId: Int, record: KyberPreKeyRecord) = save("kyber:$kyberPreKeyId", record.serialize())

    override fun containsKyberPreKey(kyberPreKeyId: Int): Boolean = prefs.contains("kyber:$kyberPreKeyId")

    // The last-resort Kyber prekey stays usable, as the bundle carries no one-time prekeys.
    override fun markKyberPreKeyUsed(kyberPreKeyId: Int, signedPreKeyId: Int, baseKey: ECPublicKey) {}

    /**
     * Sender-key records are not kept: storing does nothing and loading returns null.
     */
    override fun storeSenderKey(sender: SignalProtocolAddress, distributionId: UUID, record: SenderKeyRecord) {}

    override fun loadSenderKey(sender: SignalProtocolAddress, distributionId: UUID): SenderKeyRecord? = null
}
