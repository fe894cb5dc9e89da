/*
 * Reads the automatic backup rhythm from a private preferences file and supplies an AES key held
 * in the Android keystore. getRhythm never throws: a missing or unrecognised stored name falls
 * back to Rhythm.Daily. getOrCreateKey looks up a fixed keystore alias and returns the key stored
 * there, or generates a 256-bit key under that alias on the first call so later calls get the same
 * key back.
 */
package unnamed;

import kotlin.Result;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public final class AutoBackupStore {
    public final SharedPreferences prefs;

    public AutoBackupStore(Context context) {
        // Throws NullPointerException for a null context before the preferences are opened.
        context.getClass();
        // The application context is used so the store does not hold the caller's context.
        this.prefs = context.getApplicationContext().getSharedPreferences("seca_auto_backup", Context.MODE_PRIVATE);
    }

    public final Rhythm getRhythm() {
        Object prefValue;
        try {
            String raw = prefs.getString("rhythm", null);
            // A missing value becomes the empty string, which valueOf rejects, so an absent entry
            // and an unknown name both end in the catch below.
            prefValue = Rhythm.valueOf(raw == null ? "" : raw);
        } catch (Throwable e) {
            prefValue = new Result.Failure(e);
        }
        // Any failure maps to Daily; for example, a stored "Weekly" that is not a Rhythm constant
        // yields Daily.
        Rhythm rhythm = (Rhythm) (prefValue instanceof Result.Failure ? Rhythm.Daily : prefValue);
        return rhythm;
    }

    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // Loading with null initialises the keystore provider; it has no file stream.
        keyStore.load(null);
        Key keyObj = keyStore.getKey("seca-auto-backup", null);
        SecretKey existingKey = null;
        // An entry under the alias that is not a SecretKey counts as absent, and a new key is
        // generated under the same alias.
        if (keyObj instanceof SecretKey) { existingKey = (SecretKey) keyObj; }
        if (existingKey != null) {
            return existingKey;
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // The key may only encrypt and decrypt with GCM and no padding, so callers' ciphers must
        // use that transformation.
        keyGenerator.init(new KeyGenParameterSpec.Builder(
                "seca-auto-backup",
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        SecretKey secretKey = keyGenerator.generateKey();
        secretKey.getClass();
        return secretKey;
    }
}
