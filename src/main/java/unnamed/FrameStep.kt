package unnamed

import android.content.Context
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import java.util.concurrent.atomic.AtomicBoolean

/**
 * kind 9: the scan's frame analyzer. While no link is being made from an earlier code, the frame's
 * luminance is thresholded as a binary bitmap (TaggedHolder tag 5) and handed to the reader
 * (frameTask); the first code read marks a link in progress and goes into the result state. Every
 * frame is closed, so the camera sends the next.
 */
class FrameStep(
    val linkInProgress: AtomicBoolean,
    val frameTask: AsyncStep,
    val context: Context,
    val result: MutableState,
    val kind: Byte,
) : (Any?) -> Any? {
    override fun invoke(frame: Any?): Any? {
        val image = frame as ImageProxy
        try {
            if (linkInProgress.get()) return null
            val plane = image.planes[0]
            val buffer = plane.buffer
            val luma = ByteArray(buffer.remaining())
            buffer.get(luma)
            val source = PlanarYUVLuminanceSource(luma, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
            val bitmap = TaggedHolder(BinarizerState(source), 5)
            val text =
                try {
                    frameTask(bitmap.blackMatrix()) as String?
                } catch (e: NotFoundException) {
                    null
                } ?: return null
            if (linkInProgress.compareAndSet(false, true)) result.setValue(text)
        } finally {
            image.close()
        }
        return null
    }
}
