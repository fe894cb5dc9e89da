package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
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

    /** The same, for the caller that passes its continuation. */
    fun buildBundle(completion: Any?): PrekeyBundle = buildBundle()

    /** Publishes to every relay at once; returns the relays that kept it, none when no relay is set. */
    suspend fun publish(): List<String> {
        val bundle = buildBundle()
        val event = toEvent(bundle)
        val filter = "{\"kinds\":[30078],\"authors\":[\"${bundle.signer.publicKey}\"],\"#d\":[\"seca-link/prekeys\"],\"limit\":1}"
        val kept = ConcurrentHashMap.newKeySet<String>()
        val relays = relayStore.relays()
        coroutineScope {
            relays.map { url -> async { RelayPublishTask(this@PrekeyPublisher, url, event, filter, kept, this, bundle, null)(this) } }.awaitAll()
        }
        val accepted = relays.filter { it in kept }
        if (accepted.isNotEmpty()) {
            relayStore.saveRelays(accepted)
            relayStore.prefs.edit().putLong("published_at", System.currentTimeMillis()).apply()
        }
        return accepted
    }
}

/** Publishes the bundle's [event] to [relay] and adds the relay to [published] once it lists the event back. */
class RelayPublishTask(
    @JvmField val publisher: PrekeyPublisher,
    @JvmField val relay: String,
    @JvmField val event: NostrEvent,
    @JvmField val filter: String,
    @JvmField val published: MutableSet<String>,
    @JvmField val scope: Any?,
    @JvmField val bundle: PrekeyBundle,
    completion: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (publisher.torConfig.publish(relay, event) !== RelayAccepted) return false
        val kept = publisher.torConfig.fetchEvents(relay, filter).any { it.id == event.id }
        if (kept) published.add(relay)
        return kept
    }
}
