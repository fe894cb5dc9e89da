package unnamed

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

// A ".seca" file: 16 bytes of salt, a 12-byte IV, then the AES-256-GCM ciphertext with its tag.
// The key comes from the password through PBKDF2-HMAC-SHA256.
private const val SALT_SIZE = 16
private const val IV_SIZE = 12
private const val ROUNDS = 210_000

private fun backupKey(password: CharArray, salt: ByteArray): SecretKeySpec {
    val spec = PBEKeySpec(password, salt, ROUNDS, 256)
    try {
        val bytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        return SecretKeySpec(bytes, "AES")
    } finally {
        spec.clearPassword()
    }
}

/** Encrypts a backup (UTF-8 JSON) with the password, in the ".seca" layout. */
fun encryptBackup(plain: ByteArray, password: CharArray): ByteArray {
    val random = SecureRandom()
    val salt = ByteArray(SALT_SIZE).also { random.nextBytes(it) }
    val iv = ByteArray(IV_SIZE).also { random.nextBytes(it) }
    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    cipher.init(Cipher.ENCRYPT_MODE, backupKey(password, salt), GCMParameterSpec(128, iv))
    return salt + iv + cipher.doFinal(plain)
}

/** The plain bytes of a ".seca" backup, or null when the password is wrong or the file is not one. */
fun decryptBackup(bytes: ByteArray, password: CharArray): ByteArray? {
    if (bytes.size < SALT_SIZE + IV_SIZE + 16) return null
    return runCatching {
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(
            Cipher.DECRYPT_MODE, backupKey(password, bytes.copyOfRange(0, SALT_SIZE)),
            GCMParameterSpec(128, bytes, SALT_SIZE, IV_SIZE),
        )
        cipher.doFinal(bytes, SALT_SIZE + IV_SIZE, bytes.size - SALT_SIZE - IV_SIZE)
    }.getOrNull()
}

/** A suite file is encrypted the same way by the suite; its plain text is the parts' JSON. */
fun decryptSuite(bytes: ByteArray, password: CharArray): ByteArray? = decryptBackup(bytes, password)
