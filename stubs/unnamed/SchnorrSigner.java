package unnamed;

/** Stands in for secp256k1-kmp's Secp256k1 interface, with the Schnorr and key members the Nostr signing calls. */
public interface SchnorrSigner {
    boolean isValidPrivateKey(byte[] privateKey);

    boolean verifySignature(byte[] signature, byte[] data, byte[] publicKey);

    byte[] signSchnorr(byte[] data, byte[] secretKey, byte[] auxRandom);

    byte[] derivePublicKey(byte[] privateKey);

    byte[] tweakPublicKey(byte[] publicKey, byte[] tweak);
}
