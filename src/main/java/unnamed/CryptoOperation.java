/*
 * Long consumer that passes the received handle and the stored bytes to Aes256GcmDecryption for
 * kind 0, Aes256GcmEncryption for 1, CryptographicHash for 2, and CryptographicMac for any other
 * kind.
 */
package unnamed;

import java.util.function.LongConsumer;


public final class CryptoOperation implements LongConsumer {
   public final byte kind;
   public final byte[] data;

   public CryptoOperation(byte[] data, byte kind) {
      this.kind = kind;
      this.data = data;
   }

   @Override
   public final void accept(long handle) {
		byte kind = this.kind;
		byte[] data = this.data;
		switch (kind) {
			case 0 -> Aes256GcmDecryption.k(handle, data);
			case 1 -> Aes256GcmEncryption.e(handle, data);
			case 2 -> CryptographicHash.h(handle, data);
			default -> CryptographicMac.e(handle, data);
		}
	}
}
