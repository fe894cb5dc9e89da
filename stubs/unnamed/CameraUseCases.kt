/*
 * Stands in for CameraX's use cases as the scan binds them: the builders and their option checks,
 * a preview (Preview) that hands its surface request to a callback, and a frame analysis
 * (ImageAnalysis) whose analyzer host receives each frame on its executor.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException

abstract class UseCaseBase(val options: OptionSnapshot) {
    @Volatile var active = false
}

/** kind 3: frame analysis, kind 5: preview; the kind names the use case in its options. */
class UseCaseBuilder(val kind: Byte) {
    val options = MutableConfig()

    init {
        options.insert(OptionChecks.TARGET_NAME, if (kind.toInt() == 3) "ImageAnalysis" else "Preview")
    }
}

object OptionChecks {
    @JvmField val TARGET_NAME = ConfigOption("camerax.core.target.name", String::class.java, null)
    @JvmField val TARGET_ASPECT_RATIO = ConfigOption("camerax.core.imageOutput.targetAspectRatio", Int::class.java, null)
    @JvmField val TARGET_RESOLUTION = ConfigOption("camerax.core.imageOutput.targetResolution", android.util.Size::class.java, null)

    fun validate(config: PreviewOptions) = check(config.options)

    fun validate(config: AnalysisOptions) = check(config.options)

    private fun check(options: OptionSnapshot) {
        require(!(options.options.containsKey(TARGET_ASPECT_RATIO) && options.options.containsKey(TARGET_RESOLUTION))) {
            "Cannot use both setTargetResolution and setTargetAspectRatio on the same config."
        }
    }
}

class PreviewOptions(val options: OptionSnapshot)

class AnalysisOptions(val options: OptionSnapshot) {
    companion object {
        /** Backpressure: 0 keeps only the latest frame. */
        @JvmField val MODE_OPTION = ConfigOption("camerax.core.imageAnalysis.backpressureStrategy", Int::class.java, null)
    }
}

class PreviewCase(config: PreviewOptions) : UseCaseBase(config.options) {
    var surfaceExecutor: Executor = DEFAULT_EXECUTOR
    private var callback: ((Any?) -> Any?)? = null

    fun setSurfaceCallback(callback: (Any?) -> Any?) {
        this.callback = callback
    }

    /** Hands the camera's output (here the current frame as a bitmap) to the callback. */
    fun offer(request: Any?) {
        val callback = callback ?: return
        surfaceExecutor.execute { callback(request) }
    }

    companion object {
        private val main = Handler(Looper.getMainLooper())
        val DEFAULT_EXECUTOR = Executor { main.post(it) }
    }
}

/** Where frames go: the analyzer adapter and the executor it runs on. */
class AnalyzerHost {
    val lock = Object()
    var handler: ((Any?) -> Any?)? = null
    var executor: Executor? = null
}

class AnalysisCase(config: AnalysisOptions) : UseCaseBase(config.options) {
    val lock = Object()
    val host: AnalyzerHost? = AnalyzerHost()
    var executor: Executor? = null
    var analyzer: ((Any?) -> Any?)? = null

    fun activate() {
        active = true
    }

    /** Gives the frame to the analyzer on its executor; false when none is set. */
    fun deliver(frame: ImageProxy): Boolean {
        val host = host ?: return false
        val handler: (Any?) -> Any?
        val executor: Executor
        synchronized(host.lock) {
            handler = host.handler ?: return false
            executor = host.executor ?: return false
        }
        try {
            executor.execute { handler(frame) }
        } catch (e: RejectedExecutionException) {
            // the analysis executor was shut down
            return false
        }
        return true
    }
}

class UseCaseSet(val cases: List<UseCaseBase>)
