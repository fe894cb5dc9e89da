package unnamed

import java.util.Base64

/** Lowercase hex, the form Nostr keys, ids and signatures take. */
object HexCodec {
    @JvmStatic
    fun encode(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun decode(text: String): ByteArray =
        ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
}

/** The link code's other name for [HexCodec]: keys and hashes are hex, not Base64. */
object Base64Util {
    @JvmStatic
    fun encode(bytes: ByteArray): String = HexCodec.encode(bytes)

    @JvmStatic
    fun decode(text: String): ByteArray = HexCodec.decode(text)

    @JvmStatic
    fun toBytes(text: String): ByteArray = HexCodec.decode(text)
}

fun ByteArray.toHex(): String = HexCodec.encode(this)

/** Standard Base64 with padding; the first argument names the alphabet, and there is only one. */
object Base64Codec {
    @JvmField
    val DEFAULT = 0

    @JvmField
    val standard = 0

    @JvmField
    val decoder = 0

    @JvmStatic
    fun encode(codec: Int, bytes: ByteArray): String = Base64.getEncoder().encodeToString(bytes)

    @JvmStatic
    fun decode(codec: Int, text: String): ByteArray = Base64.getDecoder().decode(text)
}
