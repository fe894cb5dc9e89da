/*
 * Takes one of two roles, fixed by the constructor. With a PlatformTextLayout it remembers one
 * position lookup, keyed by offset and lookup kind. With a ScrollDeltaHandler it adds what the
 * handler returns for each delta into lastValue. Calling the other role's method throws
 * ClassCastException.
 */
package unnamed

class TextOffsetTracker {
  @JvmField var lastValue = 0f
  @JvmField var lastIndex: Int
  @JvmField val source: Any?

  constructor(layout: PlatformTextLayout) {
    source = layout
    lastIndex = -1
  }

  constructor(lastIndex: Int, block: ScrollDeltaHandler) {
    this.lastIndex = lastIndex
    source = block
  }

  fun getPosition(offset: Int, checkEdge: Boolean, cache: Boolean, primary: Boolean): Float {
    val layout = source as PlatformTextLayout
    var variant = 1
    val atEdge: Boolean
    if (checkEdge) {
      val line = r41.lineForOffset(layout.f, offset, checkEdge)
      val lineStart = layout.f.getLineStart(line)
      val lineEnd = layout.e(line)
      atEdge = offset == lineStart || offset == lineEnd
    } else {
      atEdge = false
    }
    if (primary) {
      if (atEdge) {
        variant = 0
      }
    } else {
      variant = if (atEdge) 2 else 3
    }
    // Cache key combines the offset with the kind of lookup.
    val key = offset * 4 + variant
    if (lastIndex == key) {
      return lastValue
    }
    val value = if (primary) {
      layout.i(offset, checkEdge)
    } else {
      layout.j(offset, checkEdge)
    }
    if (cache) {
      lastIndex = key
      lastValue = value
    }
    return value
  }

  suspend fun accumulate(delta: Float) {
    val block = source as ScrollDeltaHandler
    val consumed = block.invoke(delta)
    lastValue += (consumed as Number).toFloat()
  }
}
