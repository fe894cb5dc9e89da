package unnamed

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

typealias WorkScope = kotlinx.coroutines.CoroutineScope

/** secp256k1 operations on raw keys: point multiplication, ECDH and Schnorr signing. */
class Curve {
    /** [point] (33 or 65 bytes) times [scalar]; the result is an uncompressed point. */
    fun multiply(point: ByteArray, scalar: ByteArray): ByteArray = Secp256k1Schnorr.INSTANCE.tweakPublicKey(point, scalar)

    fun agree(point: ByteArray, privateKey: ByteArray): ByteArray = multiply(point, privateKey)

    fun sign(data: ByteArray, privateKey: ByteArray, auxRandom: ByteArray): ByteArray =
        Secp256k1Schnorr.INSTANCE.signSchnorr(data, privateKey, auxRandom)

    fun verify(signature: ByteArray, data: ByteArray, publicKey: ByteArray): Boolean =
        Secp256k1Schnorr.INSTANCE.verifySignature(signature, data, publicKey)
}

class EcdhProvider(@JvmField val curve: Curve) {
    companion object {
        @JvmField
        val instance = EcdhProvider(Curve())
    }
}

class CurveProvider(@JvmField val ops: Curve) {
    companion object {
        @JvmField
        val instance = CurveProvider(Curve())
    }
}

/**
 * The gift wrap's sealing: HKDF-SHA256 (zero salt) of the ECDH x coordinate gives an AES-256-GCM
 * key; the sealed form is the 12-byte nonce, then ciphertext and tag.
 */
object GiftWrapCrypto {
    @JvmField
    val random = SecureRandom()

    @JvmField
    val hkdfInfo = "seca-link/gift-wrap".toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun key(sharedSecret: ByteArray): ByteArray {
        val extract = Mac.getInstance("HmacSHA256")
        extract.init(SecretKeySpec(ByteArray(32), "HmacSHA256"))
        val expand = Mac.getInstance("HmacSHA256")
        expand.init(SecretKeySpec(extract.doFinal(sharedSecret), "HmacSHA256"))
        return expand.doFinal(hkdfInfo + byteArrayOf(1)).copyOf(32)
    }

    @JvmStatic
    fun seal(sharedSecret: ByteArray, aad: ByteArray, plaintext: ByteArray): ByteArray {
        val nonce = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key(sharedSecret), "AES"), GCMParameterSpec(128, nonce))
        cipher.updateAAD(aad)
        return nonce + cipher.doFinal(plaintext)
    }

    /** Null when the tag does not verify. */
    @JvmStatic
    fun open(sharedSecret: ByteArray, aad: ByteArray, sealed: ByteArray): ByteArray? = try {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key(sharedSecret), "AES"), GCMParameterSpec(128, sealed, 0, 12))
        cipher.updateAAD(aad)
        cipher.doFinal(sealed, 12, sealed.size - 12)
    } catch (e: Exception) {
        null
    }
}

/** SessionDecryptor's name for opening a gift wrap. */
object Nip44 {
    @JvmStatic
    fun decrypt(conversationKey: ByteArray, sealed: ByteArray, aad: ByteArray): ByteArray? =
        GiftWrapCrypto.open(conversationKey, aad, sealed)
}

/** The signed envelope inside a gift wrap: who sent it and the libsignal message of [type]. */
class Envelope(@JvmField val senderKey: String, @JvmField val type: Int, @JvmField val body: ByteArray)

/**
 * Envelope layout: version 1, sender key (32), message type (1), Schnorr signature (64), then the
 * serialized libsignal message. The signature covers [SecureRandomHolder.signingPayload].
 */
object EnvelopeCodec {
    @JvmStatic
    fun encode(recipientKey: String, sender: NostrKeyPair, type: Int, body: ByteArray): ByteArray {
        val aux = ByteArray(32).also { NostrKeyPair.random.nextBytes(it) }
        val signature = CurveProvider.instance.ops.sign(SecureRandomHolder.signingPayload(recipientKey, sender.publicKey, type, body), sender.privateKey, aux)
        return byteArrayOf(1) + HexCodec.decode(sender.publicKey) + byteArrayOf(type.toByte()) + signature + body
    }

    /** Null when the envelope is malformed or not signed by the key it names for [recipientKey]. */
    @JvmStatic
    fun decode(recipientKey: String, bytes: ByteArray): Envelope? {
        if (bytes.size < 98 || bytes[0].toInt() != 1) return null
        val sender = HexCodec.encode(bytes.copyOfRange(1, 33))
        val type = bytes[33].toInt() and 0xff
        val signature = bytes.copyOfRange(34, 98)
        val body = bytes.copyOfRange(98, bytes.size)
        val signed = SecureRandomHolder.signingPayload(recipientKey, sender, type, body)
        return if (CurveProvider.instance.ops.verify(signature, signed, HexCodec.decode(sender))) Envelope(sender, type, body) else null
    }
}

object SecureRandomHolder {
    @JvmField
    val random = SecureRandom()

    /** SHA-256 over recipient key, sender key, type byte and message, the bytes an envelope signs. */
    @JvmStatic
    fun signingPayload(recipientKey: String, senderKey: String, type: Int, body: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256")
            .digest(HexCodec.decode(recipientKey) + HexCodec.decode(senderKey) + byteArrayOf(type.toByte()) + body)
}
