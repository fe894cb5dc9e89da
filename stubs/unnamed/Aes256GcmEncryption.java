package unnamed;

import org.signal.libsignal.internal.Native;

/** Stands in for the shrunk name of libsignal Aes256GcmEncryption's lambda$encrypt$2: e encrypts the whole array in place. */
public final class Aes256GcmEncryption {
    private Aes256GcmEncryption() {
    }

    public static void e(long handle, byte[] data) {
        Native.Aes256GcmEncryption_Update(handle, data, 0, data.length);
    }
}
