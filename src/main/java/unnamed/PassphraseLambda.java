package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.net.Uri;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;

/**
 * The auto-backup passphrase dialog's confirm (kind 3): the passphrase is kept as "phrase", a
 * 12-byte IV and its AES-GCM ciphertext under the keystore key, with the chosen folder; then the
 * alarm is armed.
 */
public final class PassphraseLambda implements Function1<Object, Object> {
    public final AutoBackupStore store;
    public final Uri uri;
    public final Context context;
    public final MutableState pending;
    public final MutableState folder;
    public final byte kind;

    public PassphraseLambda(AutoBackupStore store, Uri uri, Context context, MutableState pending, MutableState folder, byte kind) {
        this.store = store;
        this.uri = uri;
        this.context = context;
        this.pending = pending;
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        char[] passphrase = (char[]) value;
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(passphrase));
        byte[] plain = Arrays.copyOfRange(encoded.array(), encoded.position(), encoded.limit());
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, AutoBackupStore.getOrCreateKey());
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(plain);
            byte[] blob = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, blob, 0, iv.length);
            System.arraycopy(sealed, 0, blob, iv.length, sealed.length);
            store.prefs.edit()
                    .putString("folder", uri.toString())
                    .putString("phrase", Base64Codec.encode(Base64Codec.standard, blob))
                    .remove("last_failure")
                    .apply();
            folder.setValue(uri);
            AutoBackupScheduler.scheduleAlarm(context);
        } catch (Throwable e) {
            // Nothing is stored; the folder row stays unset.
        } finally {
            Arrays.fill(passphrase, '\u0000');
            Arrays.fill(plain, (byte) 0);
            Arrays.fill(encoded.array(), (byte) 0);
        }
        pending.setValue(null);
        return Unit.INSTANCE;
    }
}
