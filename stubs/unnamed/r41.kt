package unnamed

import android.os.Looper
import android.text.Layout

/** Stands in for Compose's layout helpers (LayoutCompat) and CameraX's main-thread check (q). */
object r41 {
    /** Threads.checkMainThread: fails unless called on the main thread. */
    @JvmStatic
    fun q() {
        check(Looper.getMainLooper().thread === Thread.currentThread()) { "Not in application's main thread" }
    }

    /** The line of offset; at a line boundary upstream picks the line that ends there, else the one that starts there. */
    @JvmStatic
    fun A(layout: Layout, offset: Int, upstream: Boolean): Int {
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1
        val line = layout.getLineForOffset(offset)
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)
        if (start != offset && end != offset) return line
        if (start == offset) return if (upstream) line - 1 else line
        return if (upstream) line else line + 1
    }
}
