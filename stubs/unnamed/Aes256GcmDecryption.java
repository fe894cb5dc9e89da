package unnamed;

import org.signal.libsignal.internal.Native;

/** Stands in for the shrunk name of libsignal Aes256GcmDecryption's lambda$decrypt$1: k decrypts the whole array in place. */
public final class Aes256GcmDecryption {
    private Aes256GcmDecryption() {
    }

    public static void k(long handle, byte[] data) {
        Native.Aes256GcmDecryption_Update(handle, data, 0, data.length);
    }
}
