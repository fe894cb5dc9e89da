/*
 * Opens an incoming event in stages, and any failed stage returns null. First it checks the outer
 * event and decrypts it with a key shared with the sender. Then it finds the stored link whose key
 * matches the sender, and decrypts the inner body with a Signal session while holding a shared
 * lock. Last, it strips the padding from the plaintext and parses a versioned payload into a
 * message type. Before returning, it refreshes the link if it is inactive and reports whether its
 * last-seen time moved forward.
 */
package unnamed

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import org.signal.libsignal.protocol.SessionCipher
import org.signal.libsignal.protocol.SignalProtocolAddress
import org.signal.libsignal.protocol.message.PreKeySignalMessage
import org.signal.libsignal.protocol.message.SignalMessage

class SessionDecryptor(
    val store: ContactLinkManager,
    val request: NostrEvent,
) : suspend (WorkScope) -> IncomingMessage? {

    override suspend fun invoke(scope: WorkScope): IncomingMessage? {
        val info = store.getSelfIdentity()
        val keyPair = info.keyPair
        val ownPublicKey = keyPair.publicKey
        val senderPublicKey = request.pubkey
        // 1. Find and decrypt the gift wrap event addressed to us
        val decrypted = try {
            val kind = request.kind
            // These checks short-circuit, so signature verification runs only for a matching kind
            // that carries a `p` tag naming our key.
            if ((kind == 1059 || kind == 21059) &&
                request.tags.any { it.size >= 2 && it[0] == "p" && it[1] == ownPublicKey } &&
                EventVerifier.verify(request)
            ) {
                // A 0x02 byte goes in front of the sender's key to form a compressed point, which
                // is multiplied by our private key; the 32 bytes after the leading byte become the
                // conversation key.
                val conversationKey = EcdhProvider.instance.curve.multiply(
                    byteArrayOf(2) + HexCodec.decode(senderPublicKey),
                    keyPair.privateKey,
                ).copyOfRange(1, 33)
                val ciphertext = Base64Codec.decode(Base64Codec.DEFAULT, request.content)
                // The extra input is the sender's key bytes followed by ours; the reverse order
                // would give different bytes.
                val plaintext = Nip44.decrypt(
                    conversationKey,
                    ciphertext,
                    HexCodec.decode(senderPublicKey) + HexCodec.decode(ownPublicKey),
                )
                plaintext?.let { EnvelopeCodec.decode(ownPublicKey, it) }
            } else {
                null
            }
        } catch (e: Throwable) {
            // Any exception from hex, Base64, curve or decryption work becomes null, and the `?:`
            // then returns early.
            null
        } ?: return null

        // 2. Find the linked peer that sent it
        val otherDevice = store.links.all().values.firstOrNull { it.publicKey == decrypted.senderKey } ?: return null
        // Taken before decryption so that the comparison at the end can see whether the update
        // moved it forward.
        val lastConnection = otherDevice.lastSeen
        val sessionStore = store.sessionStore()

        // 3. Decrypt with Signal Protocol while holding the shared session lock
        val lock = ContactLinkManager.sessionLock
        // The lock is taken outside the `try`, so the `finally` unlocks only a lock that was
        // actually acquired, even when decryption throws.
        lock.lock()
        val result = try {
            try {
                val selfAddress = store.selfAddress()
                val signalAddress = SignalProtocolAddress(otherDevice.address, 1)
                val cipher = SessionCipher(
                    sessionStore,
                    sessionStore,
                    sessionStore,
                    sessionStore,
                    sessionStore,
                    signalAddress,
                )
                val messageType = decrypted.type
                val messageBody = decrypted.body
                when (messageType) {
                    // Type 2 is read as a plain Signal message and type 3 as a pre-key message;
                    // any other type yields null.
                    2 -> cipher.decrypt(SignalMessage(messageBody))
                    3 -> cipher.decrypt(PreKeySignalMessage(messageBody))
                    else -> null
                }
            } catch (e: Throwable) {
                null
            }
        } finally {
            lock.unlock()
        }
        val unwrappedSignalMessage = result ?: return null

        // 4. Unpad and parse the payload
        val parsedPayload = parsePayload(unwrappedSignalMessage) ?: return null
        val protocolAddress = otherDevice.address
        if (!otherDevice.isActive()) {
            store.links.update(protocolAddress, LinkUpdate(store, 24))
        }
        // This is true only if the link, read again after any update, has a strictly later
        // `lastSeen`; a missing link counts as 0.
        val isUpdated = (store.links.find(protocolAddress)?.lastSeen ?: 0L) > lastConnection

        return IncomingMessage(protocolAddress, parsedPayload, isUpdated)
    }

    /**
     * A short stream, a failed `check` or any other exception in parsing gives null.
     */
    private fun parsePayload(decrypted: ByteArray): LinkPayload? = try {
        // Padding is trailing zero bytes preceded by a 0x80 marker
        val end = decrypted.indexOfLast { it != 0.toByte() }
        // For [1, 2, 0x80, 0, 0], `end` is 2 and that byte is 0x80, so [1, 2] is kept; an all-zero
        // array or a different final byte gives null.
        val unpadded = if (end >= 0 && decrypted[end] == (-128).toByte()) decrypted.copyOf(end) else null
        if (unpadded == null) {
            null
        } else {
            DataInputStream(ByteArrayInputStream(unpadded)).use { stream ->
                // Only payload version 1 is understood
                if (stream.readUnsignedByte() != 1) {
                    return@use null
                }
                // The second byte picks the payload type; unknown values give null.
                when (stream.readUnsignedByte()) {
                    1 -> {
                        val content = PayloadReader.readString(stream)
                        val senderName = PayloadReader.readString(stream)
                        val createdAt = stream.readLong()
                        // The URL is optional trailing data: it is read only if bytes remain, and
                        // an empty string becomes null.
                        val url = if (stream.available() > 0) PayloadReader.readString(stream).ifEmpty { null } else null
                        // A missing expiration counts as 0, and the value is clamped, so negatives
                        // also become 0.
                        val expiration = if (stream.available() >= 4) stream.readInt() else 0
                        TextMessage(content, senderName, createdAt, url, expiration.coerceIn(0, 2419200))
                    }

                    2 -> DeliveryReceipt(PayloadReader.readStrings(stream))
                    3 -> ReadReceipt(PayloadReader.readStrings(stream))
                    4 -> TypingSignal
                    5 -> {
                        val name = PayloadReader.readString(stream)
                        val maxSize = stream.readInt()
                        val chunkSize = stream.readInt()
                        // For example, `chunkSize` 64 allows `maxSize` from 0 to 63.
                        check(chunkSize in 1..64 && maxSize in 0..<chunkSize)
                        val createdAt = stream.readLong()
                        val type = PayloadReader.readString(stream)
                        val hash = ByteArray(32).also { stream.readFully(it) }
                        val keyLen = stream.readInt()
                        // The length is bounded before the array is allocated, so a huge or
                        // negative count fails instead of allocating.
                        check(keyLen in 0..49152)
                        val encryptionKey = ByteArray(keyLen).also { stream.readFully(it) }
                        val expiration = if (stream.available() >= 4) stream.readInt() else 0

                        FileChunk(name, maxSize, chunkSize, createdAt, type, hash, encryptionKey, expiration.coerceIn(0, 2419200))
                    }
                    6 -> {
                        val name = PayloadReader.readString(stream)
                        val filename = PayloadReader.readString(stream)
                        // The limit counts encoded bytes, not characters.
                        check(filename.toByteArray().size <= 32)
                        Reaction(name, filename)
                    }
                    7 -> ExpirationUpdate(stream.readInt().coerceIn(0, 2419200))
                    8 -> ResetSignal
                    else -> null
                }
            }
        }
    } catch (e: Throwable) {
        null
    }
}
