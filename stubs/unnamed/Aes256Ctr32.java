package unnamed;

import org.signal.libsignal.internal.Native;

/** Stands in for the shrunk name of libsignal Aes256Ctr32's lambda$new$0: c makes the native cipher. */
public final class Aes256Ctr32 {
    private Aes256Ctr32() {
    }

    public static long c(byte[] key, byte[] nonce, int initialCtr) {
        return LibsignalLambda.run(() -> Native.Aes256Ctr32_New(key, nonce, initialCtr));
    }
}
