package unnamed

import android.util.Log
import kotlin.coroutines.CoroutineContext
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlin.math.sqrt

/** Stands in for Compose animation's AnimationVector1D: one animated float. */
class Float0(@JvmField val value: Float)

/** Stands in for Compose animation's Float.VectorConverter. */
object Converters {
    @JvmField val FloatConverter: (Float) -> Float0 = ::Float0
}

/** Stands in for Compose animation's spring() spec (mass 1): defaults are no bounce, medium stiffness. */
class SpringSpec(@JvmField val dampingRatio: Float = 1f, @JvmField val stiffness: Float = 1500f) {
    /** The spring for values the converter turns into vectors; it settles within 0.01. */
    fun vectorize(converter: (Float) -> Float0): VectorizedSpring =
        VectorizedSpring(dampingRatio.toDouble(), sqrt(stiffness.toDouble()), converter(0.01f).value)
}

/** Stands in for Compose animation's vectorized spring: position and velocity after a play time, from the closed-form solution. */
class VectorizedSpring(private val zeta: Double, private val omega: Double, private val threshold: Float) {
    /** Displacement from the target and velocity after [t] seconds, from displacement [x0] and velocity [v0]. */
    private fun at(t: Double, x0: Double, v0: Double): DoubleArray = when {
        zeta == 1.0 -> {
            val b = v0 + omega * x0
            val e = exp(-omega * t)
            doubleArrayOf((x0 + b * t) * e, (b - omega * (x0 + b * t)) * e)
        }
        zeta < 1.0 -> {
            val wd = omega * sqrt(1 - zeta * zeta)
            val c2 = (v0 + zeta * omega * x0) / wd
            val e = exp(-zeta * omega * t)
            val x = x0 * cos(wd * t) + c2 * sin(wd * t)
            doubleArrayOf(e * x, e * (-zeta * omega * x - x0 * wd * sin(wd * t) + c2 * wd * cos(wd * t)))
        }
        else -> {
            val root = omega * sqrt(zeta * zeta - 1)
            val r1 = -zeta * omega + root
            val r2 = -zeta * omega - root
            val c2 = (v0 - r1 * x0) / (r2 - r1)
            val c1 = x0 - c2
            doubleArrayOf(c1 * exp(r1 * t) + c2 * exp(r2 * t), c1 * r1 * exp(r1 * t) + c2 * r2 * exp(r2 * t))
        }
    }

    private fun state(playTimeNanos: Long, from: Float0, to: Float0, velocity: Float0): DoubleArray =
        at(playTimeNanos / 1e9, (from.value - to.value).toDouble(), velocity.value.toDouble())

    fun valueAt(playTimeNanos: Long, from: Float0, to: Float0, velocity: Float0): Float0 =
        Float0((to.value + state(playTimeNanos, from, to, velocity)[0]).toFloat())

    fun velocityAt(playTimeNanos: Long, from: Float0, to: Float0, velocity: Float0): Float0 =
        Float0(state(playTimeNanos, from, to, velocity)[1].toFloat())

    /** The first millisecond at which the spring is within the threshold of the target and nearly still. */
    fun durationNanos(from: Float0, to: Float0, velocity: Float0): Long {
        var nanos = 0L
        while (nanos < 60_000_000_000L) {
            val s = state(nanos, from, to, velocity)
            if (abs(s[0]) < threshold && abs(s[1]) < threshold) break
            nanos += 1_000_000L
        }
        return nanos
    }
}

/** Stands in for Compose's MotionDurationScale: the factor animation times are scaled by, 0 when animations are off. */
interface DurationScale : CoroutineContext.Element {
    fun factor(): Float

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<DurationScale>
}

/** Stands in for Compose's MonotonicFrameClock: runs onFrame with the time of the next frame. */
interface FrameNanosClock : CoroutineContext.Element {
    suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<FrameNanosClock>
}

/** The frame clock of [context]; as in Compose, an error when it has none. */
fun frameClock(context: CoroutineContext): FrameNanosClock =
    context[FrameNanosClock] ?: error("A MonotonicFrameClock is not available in this CoroutineContext.")

/** Stands in for Compose's warning log. */
fun logw(message: String) {
    Log.w("Compose", message)
}
