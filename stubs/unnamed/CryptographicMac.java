package unnamed;

import org.signal.libsignal.internal.Native;

/** Stands in for the shrunk name of libsignal CryptographicMac's lambda$update$2: e feeds the whole array. */
public final class CryptographicMac {
    private CryptographicMac() {
    }

    public static void e(long handle, byte[] data) {
        Native.CryptographicMac_Update(handle, data);
    }
}
