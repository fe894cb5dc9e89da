package unnamed

import android.text.Layout

/** Stands in for Compose's TextLayout as the code reads it: the platform layout f and its horizontal positions. */
class PlatformTextLayout(@JvmField val f: Layout) {
    fun e(line: Int): Int = f.getLineEnd(line)

    fun i(offset: Int, upstream: Boolean): Float = f.getPrimaryHorizontal(offset)

    fun j(offset: Int, upstream: Boolean): Float = f.getSecondaryHorizontal(offset)
}
