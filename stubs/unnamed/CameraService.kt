/*
 * Stands in for the camera device and CameraX's provider (ProcessCameraProvider, CameraX, its
 * repository of lifecycle cameras, the camera selector and coordinator). There is one camera, id
 * "0", facing back, and its frames come from a picture: the image file named by the system property
 * "messages.camera.image" (e.g. -Dmessages.camera.image=/tmp/code.png), decoded with BitmapFactory
 * (real pixels need Robolectric's native graphics), read again each time the camera opens (an owner's
 * first bind), so a later scan in the same process sees the picture the property names then.
 * Without the property the runtime fails to start, as CameraX does on a device with no camera.
 * While a frame analysis is bound, its analyzer gets that picture as a YUV_420_888 frame about ten
 * times a second, one frame at a time (a new one only after the last was closed); a bound preview
 * gets the picture as a bitmap.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import java.io.File
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean

class CameraService {
    val core = CameraServiceCore()

    companion object {
        @JvmField val instance = CameraService()
    }
}

class CameraServiceCore {
    val lock = Object()
    var repository: Any? = null
    var startFuture: Any? = null
    var baseFuture: Any? = FutureOps.immediate(null)
    var runtime: Any? = null
    var context: Context? = null
    val boundCameras: Any = HashSet<Any>()

    /** 1 single camera, 2 concurrent cameras. */
    fun setMode(mode: Int) {
        val components = (runtime as CameraRuntime?)?.components ?: return
        val coordinator = components.coordinator as ModeCoordinator
        synchronized(coordinator.lock) { coordinator.concurrent = mode == 2 }
    }

    companion object {
        fun bindGroup(core: CameraServiceCore, owner: LifecycleHost, selector: CameraChoice, cases: UseCaseSet) {
            val runtime = core.runtime as CameraRuntime? ?: throw IllegalStateException("CameraX not initialized yet.")
            val components = runtime.components ?: throw IllegalStateException("CameraX not initialized yet.")
            val cameraId = selector.select()
            @Suppress("UNCHECKED_CAST")
            (core.repository as CameraRepository).bind(owner, cameraId, cases, components.frames, core.boundCameras as HashSet<Any>)
        }
    }
}

/** The owner whose lifecycle a camera is bound to; the camera runs from bind to unbind. */
interface LifecycleHost

object RepositoryRegistry {
    val byDevice = HashMap<Int, Any>()
}

object ProtocolSession {
    /** The virtual device the context belongs to (API 34). */
    fun cameraId(context: Context): Int = context.deviceId
}

class ModeCoordinator {
    val lock = Object()
    var concurrent = false
}

class RuntimeComponents(val coordinator: Any, val frames: FrameSource)

/** Starts at once on its own thread: finds the camera (the picture) and sets up the coordinator. */
class CameraRuntime(context: Context, configProvider: Any?) {
    val initFuture = FutureResult()
    @Volatile var components: RuntimeComponents? = null

    init {
        Thread({
            try {
                val path = System.getProperty(FrameSource.SETTING)
                    ?: throw IllegalStateException("No camera: system property ${FrameSource.SETTING} names no image")
                components = RuntimeComponents(ModeCoordinator(), FrameSource(path))
                initFuture.set(null)
            } catch (t: Throwable) {
                initFuture.setException(t)
            }
        }, "CameraX-init").start()
    }
}

/** Selects by lens facing; the one camera faces back. */
class CameraChoice(val lensFacing: Int) {
    fun select(): String {
        if (lensFacing != FrameSource.LENS_FACING) throw IllegalArgumentException("No available camera can be found")
        return FrameSource.CAMERA_ID
    }

    companion object {
        @JvmField val DEFAULT = CameraChoice(1)
    }
}

/** The lifecycle cameras, one per owner and camera id. */
class CameraRepository {
    private val cameras = HashMap<Pair<Int, String>, CameraFeed>()

    fun bind(owner: LifecycleHost, cameraId: String, cases: UseCaseSet, frames: FrameSource, boundCameras: HashSet<Any>) {
        synchronized(cameras) {
            val key = System.identityHashCode(owner) to cameraId
            for (case in cases.cases) {
                if (cameras.any { it.key != key && case in it.value.cases }) {
                    throw IllegalStateException("Use case $case already bound to a different lifecycle.")
                }
            }
            cameras.getOrPut(key) { CameraFeed(frames.reopen()) }.attach(cases.cases)
            boundCameras.add(key)
        }
    }

    fun unbind(cases: UseCaseSet, boundCameras: HashSet<*>) {
        synchronized(cameras) {
            val each = cameras.entries.iterator()
            while (each.hasNext()) {
                val entry = each.next()
                if (entry.key !in boundCameras) continue
                if (entry.value.detach(cases.cases)) each.remove()
            }
        }
    }
}

/** A bound camera: delivers frames to its analyses and the picture to its previews. */
class CameraFeed(val frames: FrameSource) {
    val cases = LinkedHashSet<UseCaseBase>()
    private var thread: Thread? = null

    @Synchronized
    fun attach(list: List<UseCaseBase>) {
        for (case in list) {
            if (!cases.add(case)) continue
            case.active = true
            if (case is PreviewCase) case.offer(frames.bitmap)
        }
        if (thread == null) {
            thread = Thread(::run, "CameraX-frames").also { it.isDaemon = true; it.start() }
        }
    }

    /** True when no use case is left and the camera stopped. */
    @Synchronized
    fun detach(list: List<UseCaseBase>): Boolean {
        for (case in list) {
            if (cases.remove(case)) case.active = false
        }
        if (cases.isNotEmpty()) return false
        thread?.interrupt()
        thread = null
        return true
    }

    private fun run() {
        val busy = HashMap<AnalysisCase, AtomicBoolean>()
        try {
            while (!Thread.currentThread().isInterrupted) {
                val analyses = synchronized(this) { cases.filterIsInstance<AnalysisCase>() }
                for (analysis in analyses) {
                    val inUse = busy.getOrPut(analysis) { AtomicBoolean(false) }
                    if (!inUse.compareAndSet(false, true)) continue
                    val frame = frames.frame { inUse.set(false) }
                    if (!analysis.deliver(frame)) frame.close()
                }
                Thread.sleep(100)
            }
        } catch (e: InterruptedException) {
            // unbound
        }
    }
}

/** The picture the camera sees, as frames. */
class FrameSource(val path: String) {
    val bitmap: Bitmap =
        File(path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            ?: throw IllegalStateException("Camera image $path cannot be read")

    /** BT.601 luma of each pixel, row by row. */
    private val luma: ByteArray by lazy {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        ByteArray(pixels.size) {
            val p = pixels[it]
            ((77 * ((p shr 16) and 0xff) + 150 * ((p shr 8) and 0xff) + 29 * (p and 0xff) + 128) shr 8).toByte()
        }
    }

    /** The picture the setting names now. */
    fun reopen(): FrameSource = FrameSource(System.getProperty(SETTING) ?: path)

    fun frame(onClose: () -> Unit): ImageProxy = Frame(bitmap.width, bitmap.height, luma.copyOf(), onClose)

    class Frame(private val width: Int, private val height: Int, y: ByteArray, private val onClose: () -> Unit) : ImageProxy {
        private val closed = AtomicBoolean(false)
        private val planes: Array<ImageProxy.PlaneProxy> =
            arrayOf(
                Plane(ByteBuffer.wrap(y), width),
                Plane(ByteBuffer.wrap(ByteArray(((width + 1) / 2) * ((height + 1) / 2)) { 128.toByte() }), (width + 1) / 2),
                Plane(ByteBuffer.wrap(ByteArray(((width + 1) / 2) * ((height + 1) / 2)) { 128.toByte() }), (width + 1) / 2),
            )

        override fun close() {
            if (closed.compareAndSet(false, true)) onClose()
        }

        override fun getWidth() = width

        override fun getHeight() = height

        override fun getFormat() = ImageFormat.YUV_420_888

        override fun getPlanes() = planes
    }

    class Plane(private val buffer: ByteBuffer, private val rowStride: Int) : ImageProxy.PlaneProxy {
        override fun getBuffer(): ByteBuffer = buffer

        override fun getRowStride() = rowStride

        override fun getPixelStride() = 1
    }

    companion object {
        const val SETTING = "messages.camera.image"
        const val CAMERA_ID = "0"
        const val LENS_FACING = 1
    }
}
