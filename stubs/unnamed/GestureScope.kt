package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/*
 * Stand-ins for Compose's pointer-input pieces as the gesture code reads them: the await scope
 * (AwaitPointerEventScope), its events and changes, and the helpers run on them.
 */

/** Stands in for PointerInputChange: one pointer in an event, at (x, y) inside the node. */
class PointerEntry(val id: Long, val x: Float, val y: Float, val isDown: Boolean, val wasDown: Boolean) {
    private var consumed = false

    fun isConsumed(): Boolean = consumed

    fun consume() {
        consumed = true
    }
}

/** Stands in for PointerEvent: the changes of one event and its type. */
class PointerSnapshot(val items: List<PointerEntry>, val kind: Int)

/** The node that receives pointer events; boundsSize packs its width (high 32 bits) and height. */
interface PointerHost {
    val boundsSize: Long
}

/** Stands in for AwaitPointerEventScope: awaitEvent suspends until the next event reaches the given phase. */
interface GestureScope {
    val host: PointerHost

    /** The last event delivered, null before the first. */
    val lastEvent: PointerSnapshot?

    /** Extra touch slop around the bounds, packed like boundsSize. */
    fun padding(): Long

    suspend fun awaitEvent(phase: ProcessingPhase): PointerSnapshot
}

/** Stands in for the start/finish callbacks of a press gesture. */
interface Collector {
    fun start()

    fun finish()
}

/** The coroutine context a repeated gesture runs in. */
typealias RetryPolicy = CoroutineContext

object PolicyChecks {
    fun isActive(policy: RetryPolicy): Boolean = policy.isActive
}

object GestureWaits {
    /** Returns once no pointer is down (at once if none is). */
    suspend fun awaitAllUp(scope: GestureScope, phase: ProcessingPhase) {
        if (scope.lastEvent?.items?.any { it.isDown } != true) return
        while (scope.awaitEvent(phase).items.any { it.isDown }) {
        }
    }
}

object FirstDown {
    /** Waits for an event where every pointer has just gone down, unconsumed; returns its first. defaults is a default-argument mask. */
    suspend fun await(scope: GestureScope, defaults: Int): PointerEntry {
        while (true) {
            val event = scope.awaitEvent(ProcessingPhase.Main)
            if (event.items.isNotEmpty() && event.items.all { it.isDown && !it.wasDown && !it.isConsumed() }) {
                return event.items[0]
            }
        }
    }
}

object EntryIds {
    fun equal(a: Long, b: Long): Boolean = a == b
}

object EntryChecks {
    /** The pointer has just lifted and nobody consumed it. */
    fun isReleased(entry: PointerEntry): Boolean = entry.wasDown && !entry.isDown && !entry.isConsumed()

    /** The pointer lies outside the bounds grown by padding on each side. */
    fun isOutside(entry: PointerEntry, size: Long, padding: Long): Boolean {
        val width = (size ushr 32).toInt()
        val height = size.toInt()
        val padX = (padding ushr 32).toInt()
        val padY = padding.toInt()
        return entry.x < -padX || entry.x > width + padX || entry.y < -padY || entry.y > height + padY
    }
}

/** The press ended with the pointer lifted. */
class Released(val change: PointerEntry)

/** The press was confirmed. */
object Confirmed

/** The press was cancelled: consumed or moved out. */
object Cancelled
