/*
 * Stands in for the small lambdas of CameraX's provider start and of the scan's frame handling,
 * merged by kind as in the files: function adapters, the start's future callback, the runtime's
 * initialise future, the provider lookup, and the QR reader the scan hands a thresholded frame to
 * (ZXing's detector and decoder).
 */
package unnamed

import com.google.zxing.ReaderException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.decoder.Decoder
import com.google.zxing.qrcode.detector.Detector

/** kind 6: the analyzer adapter (block gets each frame); 7: async function; 8: plain function. */
class FunctionStep(val block: Any, val kind: Byte) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? =
        when (kind.toInt()) {
            6 -> (block as (Any?) -> Any?)(input)
            7 -> (block as (Any?) -> Any?)(input) as FutureResult
            else -> (block as (Any?) -> Any?)(input)
        }
}

/**
 * kind 2: wraps a plain function as an async one (its value as a finished future); 11: the start's
 * callback, which forgets a failed start so the next call starts again; 21: reads a QR code from a
 * thresholded frame, giving its text or null when none is found.
 */
class AsyncStep(val target: Any?, val kind: Byte) : (Any?) -> Any?, FailureCallback {
    constructor(kind: Byte) : this(null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? =
        when (kind.toInt()) {
            2 -> FutureOps.immediate((target as (Any?) -> Any?)(input))
            21 ->
                try {
                    val detected = Detector(input as BitMatrix).detect()
                    Decoder().decode(detected.bits).text
                } catch (e: ReaderException) {
                    null
                }
            else -> throw IllegalStateException("AsyncStep kind $kind is not a function")
        }

    override fun onFailure(t: Throwable) {
        val core = target as CameraServiceCore
        synchronized(core.lock) {
            core.startFuture = null
            core.runtime = null
        }
    }
}

/** kind 4: the runtime's initialise future. */
class RuntimeStep(val runtime: CameraRuntime, val kind: Byte) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = runtime.initFuture
}

/** kind 12: once the runtime is up, the core keeps it and the application context. */
class InitStep(val core: CameraServiceCore, val runtime: CameraRuntime, val context: android.content.Context, val kind: Byte) :
    (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        synchronized(core.lock) {
            core.runtime = runtime
            core.context = context.applicationContext ?: context
        }
        return null
    }
}

/** kind 12: the provider, whatever the start gave. */
class ProviderStep(val kind: Byte) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = CameraService.instance
}

/** Adapts a function to the future transform's function type. */
class ProviderMapper(val function: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = function(input)
}
