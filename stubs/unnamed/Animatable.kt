package unnamed

import kotlinx.coroutines.delay

/**
 * Stands in for Compose's Animatable as the code reads it: e holds the current value, e(v)
 * snaps to v, animateTo moves to a target frame by frame through the converter.
 */
class Animatable(initial: Any?, @JvmField val converter: VectorConverters.Converter, threshold: Any?, defaults: Int) {
    @JvmField
    val e: MutableState = StateFactory.mutableStateOf(initial)

    fun e(value: Any?) {
        e.setValue(value)
    }

    /** An InstantSpec snaps; a MotionSpec sets the duration; anything else takes DEFAULT_MILLIS. */
    suspend fun animateTo(target: Any?, spec: Any? = null) {
        val millis = if (spec is InstantSpec) 0L else (spec as? MotionSpec)?.durationMillis ?: DEFAULT_MILLIS
        val frames = (millis / FRAME_MILLIS).toInt()
        val from = converter.toVector(e.getValue())
        val to = converter.toVector(target)
        for (frame in 1..frames) {
            delay(FRAME_MILLIS)
            val fraction = frame.toFloat() / frames
            e.setValue(converter.fromVector(FloatArray(from.size) { from[it] + (to[it] - from[it]) * fraction }))
        }
        e.setValue(target)
    }

    companion object {
        const val DEFAULT_MILLIS = 128L
        const val FRAME_MILLIS = 16L
    }
}

/** Stands in for Compose's vector converters: j converts a Dp (BoxedDp), color a Color, to and from floats. */
object VectorConverters {
    class Converter(val toVector: (Any?) -> FloatArray, val fromVector: (FloatArray) -> Any?)

    @JvmField
    val j = Converter({ floatArrayOf((it as BoxedDp).value) }, { BoxedDp(it[0]) })

    @JvmField
    val color = Converter({
        val argb = Color.toArgb((it as Color).value)
        floatArrayOf((argb ushr 24).toFloat(), (argb shr 16 and 255).toFloat(), (argb shr 8 and 255).toFloat(), (argb and 255).toFloat())
    }, { v ->
        val c = v.map { Math.round(it.coerceIn(0f, 255f)) }
        Color(Color.fromArgb(c[0] shl 24 or (c[1] shl 16) or (c[2] shl 8) or c[3]))
    })
}

/** Stands in for Compose's elevation animation: moves anim to target dp when the interaction changes from from to to. */
object ElevationAnimation {
    suspend fun a(anim: Animatable, target: Float, from: Interaction?, to: Interaction?) {
        anim.animateTo(BoxedDp(target))
    }
}
