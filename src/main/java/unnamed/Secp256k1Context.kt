package unnamed

/** The shared native secp256k1 context that Secp256k1Schnorr passes to every call. */
object Secp256k1Context {
    // Getting the library's instance loads the native code the context needs.
    private val context: Long = fr.acinq.secp256k1.Secp256k1.get().let { fr.acinq.secp256k1.Secp256k1Context.getContext() }

    @JvmStatic
    fun get(): Long = context
}
