/*
 * Packs arguments for one of two native-backed calls. run_3 treats them as key and IV byte arrays
 * plus the index, and returns the long from Aes256Ctr32.c. run_2 treats them as a
 * DeviceTransferKey, a string and the index, and returns what generateCertificate gives. The
 * caller must invoke the method that matches the stored types, or the casts fail.
 */
package unnamed;

import java.io.Serializable;

import org.signal.libsignal.devicetransfer.DeviceTransferKey;

public final class CryptoNativeOperation implements FilterExceptions.ThrowingNativeLongOperation, FilterExceptions.ThrowingNativeOperation {
    public final Object firstArg;
    public final Serializable secondArg;
    public final int index;

    public CryptoNativeOperation(Object firstArg, Serializable secondArg, int index) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.index = index;
    }

    @Override
    public long run_3() {
        byte[] key = (byte[]) this.firstArg;
        byte[] iv = (byte[]) this.secondArg;
        long ptr = Aes256Ctr32.c(key, iv, this.index);
        return ptr;
    }

    @Override
    public Object run_2() {
        DeviceTransferKey key = (DeviceTransferKey) this.firstArg;
        String s = (String) this.secondArg;
        Object internalKey = key.generateCertificate(s, this.index);
        return internalKey;
    }
}
