/*
 * Adapts the secp256k1 native bindings to SchnorrSigner: each method checks input lengths, then
 * calls the matching C function with the shared context from Secp256k1Context.get(). Lengths
 * follow BIP-340, with 32-byte keys, messages and auxiliary data and 64-byte signatures. A wrong
 * length goes to CoroutineErrors.reject, and if that call returns the method gives false or null.
 */
package unnamed;

import fr.acinq.secp256k1.Secp256k1CFunctions;

public final class Secp256k1Schnorr implements SchnorrSigner {
   public static final Secp256k1Schnorr INSTANCE = new Secp256k1Schnorr();

   @Override
   public final boolean isValidPrivateKey(byte[] privateKey) {
      // The length check short-circuits, so a key of the wrong size never reaches the native call,
      // which reports a valid key as 1.
      return privateKey.length == 32 && Secp256k1CFunctions.secp256k1_ec_seckey_verify(Secp256k1Context.get(), privateKey) == 1;
   }

   @Override
   public final boolean verifySignature(byte[] signature, byte[] data, byte[] publicKey) {
      if (signature.length != 64) {
         CoroutineErrors.reject("signature must be 64 bytes");
         return false;
      } else if (data.length != 32) {
         CoroutineErrors.reject("data must be 32 bytes");
         return false;
      } else if (publicKey.length != 32) {
         CoroutineErrors.reject("x-only public key must be 32 bytes");
         return false;
      } else {
         return Secp256k1CFunctions.secp256k1_schnorrsig_verify(Secp256k1Context.get(), signature, data, publicKey) == 1;
      }
   }

   @Override
   public final byte[] signSchnorr(byte[] data, byte[] secretKey, byte[] auxRandom) {
      if (secretKey.length != 32) {
         CoroutineErrors.reject("secret key must be 32 bytes");
         return null;
      } else if (data.length != 32) {
         CoroutineErrors.reject("data must be 32 bytes");
         return null;
      } else if (auxRandom.length != 32) {
         CoroutineErrors.reject("auxiliary random data must be 32 bytes");
         return null;
      } else {
         return Secp256k1CFunctions.secp256k1_schnorrsig_sign(Secp256k1Context.get(), data, secretKey, auxRandom);
      }
   }

   @Override
   public final byte[] derivePublicKey(byte[] privateKey) {
      if (privateKey.length != 32) {
         CoroutineErrors.reject("private key must be 32 bytes");
         return null;
      } else {
         return Secp256k1CFunctions.secp256k1_ec_pubkey_create(Secp256k1Context.get(), privateKey);
      }
   }

   @Override
   public final byte[] tweakPublicKey(byte[] publicKey, byte[] tweak) {
      // Accepts the 33-byte compressed or 65-byte uncompressed point encoding; the native call
      // multiplies that point by the 32-byte tweak as a scalar.
      if (publicKey.length != 33 && publicKey.length != 65) {
         CoroutineErrors.reject("public key must be 33 or 65 bytes");
         return null;
      } else if (tweak.length != 32) {
         CoroutineErrors.reject("tweak must be 32 bytes");
         return null;
      } else {
         return Secp256k1CFunctions.secp256k1_ec_pubkey_tweak_mul(Secp256k1Context.get(), publicKey, tweak);
      }
   }
}
