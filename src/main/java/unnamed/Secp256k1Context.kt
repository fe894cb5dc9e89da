package unnamed

/** The shared native secp256k1 context that Secp256k1Schnorr passes to every call. */
object Secp256k1Context {
    @JvmStatic
    fun get(): Long = fr.acinq.secp256k1.Secp256k1Context.getContext()
}
