package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject
import org.signal.libsignal.protocol.IdentityKeyPair
import org.signal.libsignal.protocol.ecc.ECKeyPair
import org.signal.libsignal.protocol.kem.KEMKeyPair
import org.signal.libsignal.protocol.kem.KEMKeyType
import org.signal.libsignal.protocol.state.KyberPreKeyRecord
import org.signal.libsignal.protocol.state.SignedPreKeyRecord

/** A fresh signed and Kyber prekey under our identity, and the Nostr key that signs their event. */
class PrekeyBundle(
    @JvmField val registrationId: Int,
    @JvmField val identityKeyPair: IdentityKeyPair,
    @JvmField val signedPreKey: SignedPreKeyRecord,
    @JvmField val kyberPreKey: KyberPreKeyRecord,
    @JvmField val signer: NostrKeyPair,
)

/**
 * Publishes our prekey bundle (kind 30078, d `seca-link/prekeys`, expiring after a day) to our
 * relays, and keeps the relays that accepted it and the time (`kept_relays`, `published_at`).
 */
class PrekeyPublisher(
    @JvmField val identity: FetchResult,
    @JvmField val sessions: SessionStore,
    @JvmField val relayStore: AccountStore,
    @JvmField val torConfig: TorConfig,
) {
    /** Makes and stores new prekeys; ids are the time in seconds, kept positive in 24 bits. */
    fun buildBundle(): PrekeyBundle {
        val id = ((System.currentTimeMillis() / 1000) and 0xffffff).toInt()
        val identityKeyPair = identity.identityKeyPair
        val ec = ECKeyPair.generate()
        val signed = SignedPreKeyRecord(id, System.currentTimeMillis(), ec, identityKeyPair.privateKey.calculateSignature(ec.publicKey.serialize()))
        val kem = KEMKeyPair.generate(KEMKeyType.KYBER_1024)
        val kyber = KyberPreKeyRecord(id, System.currentTimeMillis(), kem, identityKeyPair.privateKey.calculateSignature(kem.publicKey.serialize()))
        sessions.storeSignedPreKey(id, signed)
        sessions.storeKyberPreKey(id, kyber)
        return PrekeyBundle(identity.registrationId, identityKeyPair, signed, kyber, identity.nostrKeys)
    }

    /** The bundle's event, in the JSON that LinkSessionSetup reads back. */
    fun toEvent(bundle: PrekeyBundle): NostrEvent {
        val b64 = Base64Codec.DEFAULT
        val content = JSONObject().put("v", 1).put("registrationId", bundle.registrationId).put("deviceId", 1)
            .put("identityKey", Base64Codec.encode(b64, bundle.identityKeyPair.publicKey.serialize()))
            .put("signedPreKey", JSONObject().put("id", bundle.signedPreKey.id)
                .put("key", Base64Codec.encode(b64, bundle.signedPreKey.keyPair.publicKey.serialize()))
                .put("signature", Base64Codec.encode(b64, bundle.signedPreKey.signature)))
            .put("kyberPreKey", JSONObject().put("id", bundle.kyberPreKey.id)
                .put("key", Base64Codec.encode(b64, bundle.kyberPreKey.keyPair.publicKey.serialize()))
                .put("signature", Base64Codec.encode(b64, bundle.kyberPreKey.signature)))
        val createdAt = System.currentTimeMillis() / 1000 + TimeOffset.seconds
        val tags = listOf(listOf("d", "seca-link/prekeys"), listOf("expiration", (createdAt + EventExpiry.seconds).toString()))
        return bundle.signer.signEvent(30078, tags, content.toString(), createdAt)
    }

    /** Publishes to every relay at once; returns the relays that accepted, none when no relay is set. */
    suspend fun publish(): List<String> {
        val event = toEvent(buildBundle())
        val relays = relayStore.relays()
        val accepted = coroutineScope {
            relays.map { url -> async { url.takeIf { torConfig.publish(url, event) === RelayAccepted } } }.awaitAll().filterNotNull()
        }
        if (accepted.isNotEmpty()) {
            relayStore.saveRelays(accepted)
            relayStore.prefs.edit().putLong("published_at", System.currentTimeMillis()).apply()
        }
        return accepted
    }
}
