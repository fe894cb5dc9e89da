/*
 * Sends one LinkPayload to a linked contact. It checks the contact and the network, then encrypts
 * the payload with a Signal session while holding a shared mutex. It signs and packs the result
 * into an envelope, seals that with AES-GCM under an ECDH-derived key for the peer's key, and
 * publishes the signed event to relays. Before each suspending call, invokeSuspend copies its
 * locals into fields and sets state; a resume with that state reloads them and runs the remaining
 * steps in order. The outcome is Ignored, Delivered or a LinkFailure carrying a localized message.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

import com.alriria.messages.R

import java.io.ByteArrayOutputStream
import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.signal.libsignal.protocol.SessionCipher
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.message.CiphertextMessage

class LinkSendCoroutine(
    val service: ContactLinkManager,
    val deviceName: String,
    val payload: LinkPayload,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * This field and the ones down to sessionStore only carry values across a suspension. They are
     * filled right before the matching state is set, and cleared before publishing.
     */
    var session: LinkPeer? = null
    var url: String? = null
    var relayInfo: FetchResult? = null
    var rootKey: SessionStore? = null
    var lockHandle: Mutex? = null
    var client: ContactLinkManager? = null
    var addressName: String? = null
    var plaintext: LinkPayload? = null
    var localIdentityKey: SessionStore? = null
    var remoteIdentityKey: SessionStore? = null
    var preKeyStore: SessionStore? = null
    var identityStore: SessionStore? = null
    var sessionStore: SessionStore? = null
    /**
     * Resume point from 0 to 5; any other value makes invokeSuspend throw.
     */
    var state: Byte = 0
    /**
     * The scope received by create; it is written back before the early suspensions and set to
     * null from the encryption step on.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
        // A fresh instance starts at state 0 with empty fields; only the constructor values and
        // the scope carry over.
        val coroutine = LinkSendCoroutine(service, deviceName, payload, completion)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as LinkSendCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val currentScope = scope
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val label = state.toInt()
        // On a resume this is the value delivered by the step that suspended; the getOrThrow calls
        // in the branches below rethrow a failure first.
        var outcome: Any? = result.getOrNull()
        var peer: LinkPeer? = null
        var peerKey: String? = null
        var identity: FetchResult? = null
        var keys: SessionStore? = null
        var identityKeys: SessionStore? = null
        var preKeys: SessionStore? = null
        var remoteKeys: SessionStore? = null
        var localKeys: SessionStore? = null
        var lock: Mutex? = null
        var manager: ContactLinkManager? = null
        var remoteName: String? = null
        var content: LinkPayload? = null

        // state picks the resume point: 1 after getSelfIdentity, 2 after getLinkSession, 3 after
        // the lock is acquired, 4 after getSelfAddress and 5 after publishing.
        when (label) {
            0 -> {
                result.getOrThrow()
                // Ignored covers four cases: a missing contact record, a disabled setting, a
                // contact that is not ready, and one with no nostrPublicKey. None of these reach
                // the network check.
                val found = service.contactRecords.find(deviceName) ?: return Ignored
                if (!service.settings.isEnabled() || !found.ready) return Ignored
                peer = found
                peerKey = found.nostrPublicKey ?: return Ignored

                // Check network before attempting send
                if (!service.networkState.isConnected()) {
                    return LinkFailure(service.getString(R.string.link_no_network))
                }
                scope = currentScope
                session = peer
                url = peerKey
                state = 1
                // If getSelfIdentity completes without suspending, outcome holds its value and
                // control falls straight into the label <= 1 block.
                outcome = suspend { service.getSelfIdentity() }.startCoroutineUninterceptedOrReturn(this)
                if (outcome === suspended) return suspended
            }
            1 -> {
                peerKey = url
                peer = session
                result.getOrThrow()
            }
            2 -> {
                identity = relayInfo
                peerKey = url
                peer = session
                result.getOrThrow()
            }
            3 -> {
                content = plaintext
                remoteName = addressName
                manager = client
                lock = lockHandle
                keys = rootKey
                identity = relayInfo
                peerKey = url
                peer = session
                result.getOrThrow()
            }
            4 -> {
                keys = sessionStore
                identityKeys = identityStore
                preKeys = preKeyStore
                remoteKeys = remoteIdentityKey
                localKeys = localIdentityKey
                content = plaintext
                remoteName = addressName
                manager = client
                lock = lockHandle
                identity = relayInfo
                peerKey = url
                peer = session
            }
            5 -> result.getOrThrow()
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // Each later block runs for the state that suspended and for every earlier state, so a
        // fresh run with state 0 passes through all of them in order.
        if (label <= 1) {
            // The sender identity; its keyPair signs the envelope and supplies the sender public
            // key written into it.
            identity = outcome as FetchResult?
            scope = currentScope
            session = peer
            url = peerKey
            relayInfo = identity
            state = 2
            outcome = suspend { service.getLinkSession() }.startCoroutineUninterceptedOrReturn(this)
            if (outcome === suspended) return suspended
        }

        if (label <= 2) {
            // The link session store; this one object is later passed as every store argument of
            // SessionCipher.
            keys = outcome as SessionStore?
            val sharedLock = ContactLinkManager.sessionLock
            manager = service
            remoteName = deviceName
            content = payload
            scope = currentScope
            session = peer
            url = peerKey
            relayInfo = identity
            rootKey = keys
            // The mutex is reached through ContactLinkManager rather than an instance, so every
            // send that takes it waits for the others to release it.
            lockHandle = sharedLock
            client = manager
            addressName = remoteName
            plaintext = content
            state = 3
            // When lock returns without suspending, execution continues with the lock held; when
            // it suspends, the resume with state 3 reloads it from lockHandle.
            if (suspend { sharedLock.lock(null) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
            lock = sharedLock
        }

        if (label <= 4) {
            // The shared lock is held while the signal session is used
            val message: CiphertextMessage? = try {
                // Errors from getSelfAddress or from encryption are caught here and become a null
                // message; anything escaping the outer try releases the lock before being
                // rethrown.
                val encrypted: Any? = try {
                    if (label <= 3) {
                        scope = null
                        session = peer
                        url = peerKey
                        relayInfo = identity
                        rootKey = null
                        lockHandle = lock
                        client = manager
                        addressName = remoteName
                        plaintext = content
                        localIdentityKey = keys
                        remoteIdentityKey = keys
                        preKeyStore = keys
                        identityStore = keys
                        sessionStore = keys
                        state = 4
                        outcome = suspend { manager!!.getSelfAddress() }.startCoroutineUninterceptedOrReturn(this)
                        // Returning here leaves the mutex locked during getSelfAddress; it is
                        // released only after the resume with state 4 finishes encryption.
                        if (outcome === suspended) return suspended
                        identityKeys = keys
                        preKeys = identityKeys
                        remoteKeys = preKeys
                        localKeys = remoteKeys
                    } else {
                        // A failure from getSelfAddress is thrown here and caught below, so it
                        // ends as the encryption-failed result rather than as an exception.
                        result.getOrThrow()
                    }
                    val localAddress = outcome as SignalProtocolAddress?
                    val remoteAddress = SignalProtocolAddress(remoteName, 1)
                    // The remote address is deviceName with device id 1, and the session store
                    // fills every store argument.
                    SessionCipher(keys, identityKeys, preKeys, remoteKeys, localKeys, remoteAddress)
                        .encrypt(SmsCodeManager.encodePayload(content!!))
                } catch (e: Throwable) {
                    Result.Failure(e)
                }
                (if (encrypted is Result.Failure) null else encrypted) as CiphertextMessage?
            } catch (e: Throwable) {
                lock!!.unlock(null)
                throw e
            }
            lock!!.unlock(null)
            // The lock is already released here, so this early return and all the steps below run
            // outside it.
            if (message == null) {
                return LinkFailure(service.getString(R.string.link_encryption_failed, *emptyArray<Any>()))
            }

            val senderKeys = identity!!.keyPair
            val messageType = message.type
            val serialized = message.serialize()
            val exactTime = payload == ValidKeyFilter.INSTANCE
            // The signature covers the peer key, the sender public key, the message type and the
            // serialized message, with 32 fresh random bytes as auxiliary input.
            val signedData = SecureRandomHolder.signingPayload(peerKey!!, senderKeys.publicKey, messageType, serialized)
            val auxRandom = ByteArray(32)
            NostrKeyPair.random.nextBytes(auxRandom)
            val curve = CurveProvider.instance
            val signature = curve.ops.sign(signedData, senderKeys.privateKey, auxRandom)
            val stream = ByteArrayOutputStream()
            // The envelope layout follows the write order: a byte 1, the decoded sender public
            // key, the low byte of the message type, the signature and the serialized message.
            stream.write(1)
            stream.write(Base64Util.decode(senderKeys.publicKey))
            stream.write(messageType)
            stream.write(signature)
            stream.write(serialized)
            val envelope = stream.toByteArray()

            // A new key pair for each message: its private key derives the shared secret and signs
            // the outer event, and its public key goes into the AAD.
            val oneTimeKeys = NostrEvent.generateKeyPair()
            val peerPoint = byteArrayOf(2) + Base64Util.decode(peerKey!!)
            // The first byte of the agreement result is dropped, and bytes 1 to 32 form the
            // 32-byte shared secret.
            val sharedSecret = curve.ops.agree(peerPoint, oneTimeKeys.privateKey).copyOfRange(1, 33)
            val aad = Base64Util.decode(oneTimeKeys.publicKey) + Base64Util.decode(peerKey!!)
            val nonce = ByteArray(12)
            GiftWrapCrypto.random.nextBytes(nonce)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // HKDF: extract with an all-zero salt, then expand a single block
            val salt = ByteArray(32)
            val extract = Mac.getInstance("HmacSHA256")
            extract.init(SecretKeySpec(salt, "HmacSHA256"))
            val pseudoRandomKey = extract.doFinal(sharedSecret)
            val expandInput = GiftWrapCrypto.hkdfInfo + byteArrayOf(1)
            val expand = Mac.getInstance("HmacSHA256")
            expand.init(SecretKeySpec(pseudoRandomKey, "HmacSHA256"))
            // HMAC-SHA256 yields 32 bytes, so copyOf keeps the whole expand block as the AES-256
            // key.
            val aesKey = Arrays.copyOf(expand.doFinal(expandInput), 32)
            // Mode 1 is Cipher.ENCRYPT_MODE. doFinal appends the 128-bit GCM tag, and the AAD
            // binds both public keys without encrypting them.
            cipher.init(1, SecretKeySpec(aesKey, "AES"), GCMParameterSpec(128, nonce))
            cipher.updateAAD(aad)
            // The 12-byte nonce is put in front. For a 100-byte envelope, sealed is 12 + 100 + 16
            // = 128 bytes.
            val sealed = nonce + cipher.doFinal(envelope)

            // TimeOffset.seconds is added to the local clock, in seconds, before the timestamp is
            // chosen.
            val now = System.currentTimeMillis() / 1000L + TimeOffset.seconds
            // Timestamp is moved back by up to 900 seconds unless the exact time is used
            val createdAt = if (!exactTime) now - SecureRandomHolder.random.nextInt(900) else now
            // The event kind follows exactTime, the single p tag carries the peer key, and the
            // content is the Base64 of sealed.
            val event = oneTimeKeys.signEvent(
                if (exactTime) 21059 else 1059,
                listOf(listOf("p", peerKey!!)),
                Base64Codec.encode(Base64Codec.standard, sealed),
                createdAt
            )
            val peerKeys = peer!!.relays
            // A contact with no relays of its own is published to every relay in
            // DefaultRelays.all.
            val relays = if (peerKeys.isEmpty()) DefaultRelays.all else peerKeys
            val publish = SuspendAction<Any?>(relays, service, event, null, 17)
            // All carried fields are cleared before the publish suspends, so the coroutine no
            // longer references keys, payload or session while it waits on the relays.
            scope = null
            session = null
            url = null
            relayInfo = null
            rootKey = null
            lockHandle = null
            client = null
            addressName = null
            plaintext = null
            localIdentityKey = null
            remoteIdentityKey = null
            preKeyStore = null
            identityStore = null
            sessionStore = null
            state = 5
            outcome = suspend { coroutineScope(publish) }.startCoroutineUninterceptedOrReturn(this)
            if (outcome === suspended) return suspended
        }

        // The publish result is a list of per-relay responses; a single RelayAccepted among them
        // is enough for Delivered.
        val responses = outcome as List<*>
        if (responses.any { it === RelayAccepted }) {
            return Delivered
        }
        return LinkFailure(service.getString(R.string.link_no_relay_accepted, *emptyArray<Any>()))
    }
}
