package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel

/*
 * Stand-ins for Compose's Recomposer internals as SyncJob (its run loop) reads them: the shared
 * state (SyncManager), the compositions it drives (SyncTask), the frame clock and the frame's
 * work (SyncStep), and the collections they use.
 */

/** Stands in for ControlledComposition: recomposes when asked, applies its changes, or abandons them. */
interface SyncTask {
    /** Recomposes if invalidated or if it read a value in modified; true when there are changes to apply. */
    fun recompose(modified: Set<Any?>): Boolean

    fun applyChanges()

    fun markApplied()

    fun abandon()
}

/** Stands in for a movable content reference. */
class SyncKey

/** Stands in for the state of released movable content. */
class SyncState

/** Stands in for a signal sent to the recomposer's observers; code is its kind. */
class Signal(val code: Byte)

/** Signals go to whoever receives from the channel; none wait for a receiver. */
class EventChannel {
    val channel = Channel<Signal>(Channel.UNLIMITED)

    fun post(signal: Signal) {
        channel.trySend(signal)
    }
}

typealias AtomicCounter = AtomicInteger

/** Stands in for androidx.collection MutableScatterMap. */
typealias SlotMap<K, V> = HashMap<K, V>

/** The recomposer's counter of pending frames and its signal channel. */
class SyncSignals(val count: AtomicCounter, val events: EventChannel)

/** Stands in for MonotonicFrameClock: runs onFrame with the time of the next frame. */
interface FrameClock {
    suspend fun awaitFrame(onFrame: (Long) -> Unit)
}

/**
 * Stands in for androidx.collection MutableScatterSet, laid out as it is: elements in slots, one
 * metadata byte per slot (below 0x80 when full, 0x80 when empty), eight to a long; the last group
 * has seven slots and one long more closes the array.
 */
class SlotSet<T> {
    var elements: Array<Any?> = arrayOfNulls(7)
    var metadata: LongArray = LongArray(2) { EMPTY_GROUP }
    var size = 0

    private fun full(i: Int): Boolean = (metadata[i shr 3] ushr ((i and 7) shl 3)) and 0xffL < 0x80L

    private fun mark(i: Int, value: Long) {
        val shift = (i and 7) shl 3
        metadata[i shr 3] = metadata[i shr 3] and (0xffL shl shift).inv() or (value shl shift)
    }

    operator fun contains(element: T): Boolean = elements.indices.any { full(it) && elements[it] == element }

    fun add(element: T): Boolean {
        if (contains(element)) return false
        if (size == elements.size) {
            val old = toList()
            elements = arrayOfNulls(elements.size * 2 + 1)
            metadata = LongArray((elements.size + 1) / 8 + 1) { EMPTY_GROUP }
            size = 0
            old.forEach { add(it) }
        }
        val slot = elements.indices.first { !full(it) }
        elements[slot] = element
        mark(slot, 0L)
        size++
        return true
    }

    @Suppress("UNCHECKED_CAST")
    fun toList(): List<T> = elements.indices.filter { full(it) }.map { elements[it] as T }

    fun clear() {
        elements.fill(null)
        metadata.fill(EMPTY_GROUP)
        size = 0
    }

    companion object {
        const val EMPTY_GROUP = -0x7f7f7f7f7f7f7f80L
    }
}

/** Stands in for Compose's ScatterSetWrapper: a set seen as a kotlin Set. */
class FlowHolder(val set: SlotSet<*>) : AbstractSet<Any?>() {
    override val size: Int get() = set.size

    override fun iterator(): Iterator<Any?> = set.toList().iterator()
}

object ItemLists {
    fun copyOf(items: List<Any?>): ItemList {
        val list = ItemList(items.size)
        items.forEach { list.add(it) }
        return list
    }
}

object EmptyItemLists {
    @JvmField
    val EMPTY = ItemList(0)
}

/**
 * The recomposer's shared state, guarded by lock. isIdle is true when work waits (compositions
 * invalidated or content to insert): the run loop parks in waiter while it is false.
 */
class SyncManager {
    @JvmField val lock = Any()
    @JvmField var waiter: CancellableContinuation<Unit>? = null
    val invalid = ArrayList<SyncTask>()
    val failed = ArrayList<SyncTask>()
    val awaitingRelease = ArrayList<Any?>()
    val contentLinks = Pair(SlotMap<Any?, Any?>(), SlotMap<Any?, Any?>())
    val pendingMoves = ArrayList<Any?>()
    val releasedStates = HashMap<SyncKey, SyncState?>()
    val pendingKeys = ArrayList<SyncKey>()
    val signals = SyncSignals(AtomicCounter(), EventChannel())

    fun isIdle(): Boolean = synchronized(lock) { invalid.isNotEmpty() || pendingKeys.isNotEmpty() }

    /** Schedules task for the next frame and wakes a parked loop. */
    fun invalidate(task: SyncTask) {
        val parked = synchronized(lock) {
            if (task !in invalid) invalid.add(task)
            waiter.also { waiter = null }
        }
        parked?.resume(Unit)
    }

    /** Whether the next frame has anything to do. */
    fun collectChanges(): Boolean = isIdle()

    fun recordFailed(task: SyncTask) {
        synchronized(lock) { failed.add(task) }
    }
}

/**
 * One frame: recomposes the invalidated compositions once each, applies the changes of those that
 * changed and marks them applied. Content keys no composition took wait for release. On a failure
 * every pending composition is abandoned and recorded as failed.
 */
class SyncStep(
    private val manager: SyncManager,
    private val modified: SlotSet<SyncTask?>,
    private val composed: SlotSet<Any?>,
    private val toRecompose: MutableList<Any?>,
    private val toInsert: MutableList<Any?>,
    private val toLateApply: SlotSet<SyncTask?>,
    private val toApply: MutableList<SyncTask?>,
    private val toComplete: SlotSet<SyncTask?>,
    private val modifiedView: FlowHolder,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        synchronized(manager.lock) {
            toRecompose.addAll(manager.invalid)
            manager.invalid.clear()
            toInsert.addAll(manager.pendingKeys)
            manager.pendingKeys.clear()
            manager.awaitingRelease.addAll(toInsert)
        }
        toInsert.clear()
        try {
            for (item in toRecompose) {
                val task = item as SyncTask
                if (composed.add(task) && task.recompose(modifiedView)) toApply.add(task)
            }
            toRecompose.clear()
            for (task in toApply) {
                task!!.applyChanges()
                toComplete.add(task)
            }
            toApply.clear()
            toComplete.toList().forEach { it!!.markApplied() }
        } catch (e: Throwable) {
            synchronized(manager.lock) {
                val pending = toApply.filterNotNull() + toLateApply.toList().filterNotNull() + composed.toList().map { it as SyncTask }
                pending.forEach {
                    it.abandon()
                    manager.recordFailed(it)
                }
            }
            throw e
        } finally {
            toRecompose.clear()
            toApply.clear()
            toLateApply.clear()
            toComplete.clear()
            modified.clear()
            composed.clear()
        }
    }
}
