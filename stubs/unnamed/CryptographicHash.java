package unnamed;

import org.signal.libsignal.internal.Native;

/**
 * Stands in for the shrunk names of libsignal CryptographicHash's lambdas: e is lambda$new$0 (a new
 * hash of the named algorithm), h is lambda$update$2 (feeds the whole array to the handle).
 */
public final class CryptographicHash {
    private CryptographicHash() {
    }

    public static long e(String algorithm) {
        return LibsignalLambda.run(() -> Native.CryptographicHash_New(algorithm));
    }

    public static void h(long handle, byte[] data) {
        Native.CryptographicHash_Update(handle, data);
    }
}
