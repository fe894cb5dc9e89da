/*
 * Runs an endless sync loop for a SyncManager. Each round parks while isIdle() returns false and
 * goes on only when collectChanges reports work. It then hands a SyncStep to the frame clock,
 * together with lists and slot sets that persist across rounds. Under the manager's lock it takes
 * the entries awaiting release, then resets the signal counter and posts a signal. The static
 * helpers drain pending keys and release every held task under the same lock.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class SyncJob(

    private val manager: SyncManager,

    ) {

    /**
     * Never returns normally; it ends only when the calling coroutine is cancelled or a step
     * throws.
     */
    suspend fun run(
        scope: CoroutineScope,
        clock: FrameClock,
    ) {
        // Created once and reused by every SyncStep, so their contents carry over from one frame
        // to the next.
        val pendingAdded = mutableListOf<Any?>()
        val pendingRemoved = mutableListOf<Any?>()
        val pendingTasks = mutableListOf<SyncTask?>()
        val mapA = SlotSet<SyncTask?>()
        val mapB = SlotSet<SyncTask?>()
        val mapC = SlotSet<SyncTask?>()
        val keySet = FlowHolder(mapC)
        val seen = SlotSet<Any?>()
        while (true) {
            synchronized(manager.lock) {
            }
            if (!manager.isIdle()) {
                // Park until the manager has work; resume right away if it arrived meanwhile.
                suspendCancellableCoroutine<Unit> { cont ->
                    val ready = synchronized(manager.lock) {
                        // The state is checked again under the lock, so a change made between the
                        // outer check and this point is not missed; if it is caught here, the
                        // continuation is resumed right away instead of being stored.
                        if (manager.isIdle()) {
                            cont
                        } else {
                            manager.waiter = cont
                            null
                        }
                    }
                    // resume is called only after the lock is released.
                    ready?.resume(Unit)
                }
            }
            // A round with nothing collected starts over without waiting for a frame.
            if (!manager.collectChanges()) {
                continue
            }
            clock.awaitFrame(
                SyncStep(
                    manager,
                    mapC,
                    seen,
                    pendingAdded,
                    pendingRemoved,
                    mapA,
                    pendingTasks,
                    mapB,
                    keySet,
                ),
            )
            // Under the lock, it copies the awaiting-release keys, clears that list, both
            // content-link maps and the pending moves, then pairs each key with the state removed
            // for it; releasedStates is cleared afterwards, so states without a key are dropped.
            val unused = synchronized(manager.lock) {
                if (manager.awaitingRelease.isNotEmpty()) {
                    val released = ItemLists.copyOf(manager.awaitingRelease)
                    manager.awaitingRelease.clear()
                    val links = manager.contentLinks
                    (links.first as SlotMap<*, *>).clear()
                    (links.second as SlotMap<*, *>).clear()
                    manager.pendingMoves.clear()
                    val collected = ItemList(released.size)
                    val items = released.content
                    for (i in 0 until released.size) {
                        val key = items[i] as SyncKey
                        val state = manager.releasedStates.remove(key)
                        collected.add(Pair(key, state))
                    }
                    manager.releasedStates.clear()
                    collected
                } else {
                    EmptyItemLists.EMPTY
                }
            }
            val pairs = unused.content
            for (i in 0 until unused.size) {
                val pair = pairs[i] as Pair<*, *>
                pair.first as SyncKey
                pair.second as SyncState?
            }
            // The counter is set to zero before the signal is posted.
            val signals = manager.signals
            (signals.count as AtomicCounter).set(0)
            (signals.events as EventChannel).post(Signal(25.toByte()))
        }
    }

    companion object {
        // Bit pattern 0x8080808080808080: the high bit of every slot byte in a group.
        private const val FULL_GROUP_MASK = -0x7f7f7f7f7f7f7f80L

        /**
         * Under the manager's lock, every task in pendingTasks, mapA and mapD is abandoned and
         * recorded as failed, and every task in mapB is marked applied; mapC and both pending
         * lists are only cleared.
         */
        @JvmStatic
        fun releaseAll(
            manager: SyncManager,
            pendingAdded: MutableList<Any?>,
            pendingRemoved: MutableList<Any?>,
            pendingTasks: MutableList<SyncTask?>,
            mapA: SlotSet<SyncTask?>,
            mapB: SlotSet<SyncTask?>,
            mapC: SlotSet<SyncTask?>,
            mapD: SlotSet<SyncTask?>,
        ) {
            synchronized(manager.lock) {
                pendingAdded.clear()
                pendingRemoved.clear()
                val size = pendingTasks.size
                for (i in 0 until size) {
                    val task = pendingTasks[i] as SyncTask
                    task.abandon()
                    manager.recordFailed(task)
                }
                pendingTasks.clear()
                forEachTask(mapA) { task ->
                    task.abandon()
                    manager.recordFailed(task)
                }
                mapA.clear()
                forEachTask(mapB) { task ->
                    task.markApplied()
                }
                mapB.clear()
                mapC.clear()
                forEachTask(mapD) { task ->
                    task.abandon()
                    manager.recordFailed(task)
                }
                mapD.clear()
            }
        }

        /**
         * The caller's list is cleared before the lock is taken; the manager's keys are then
         * copied and cleared in one locked step, so each key is handed out once.
         */
        @JvmStatic
        fun drainPending(
            list: MutableList<SyncKey>,
            manager: SyncManager,
        ) {
            list.clear()
            synchronized(manager.lock) {
                val keys = manager.pendingKeys
                for (i in keys.indices) {
                    list.add(keys[i] as SyncKey)
                }
                manager.pendingKeys.clear()
            }
        }

        // Walks the occupied slots of the set group by group; each metadata long covers eight slots.
        private inline fun forEachTask(set: SlotSet<SyncTask?>, action: (SyncTask) -> Unit) {
            val elements = set.elements
            val metadata = set.metadata
            // metadata holds one long per group of eight slots, plus one trailing long that is not
            // walked; fewer than two longs means there is nothing to walk.
            val lastIndex = metadata.size - 2
            if (lastIndex < 0) {
                return
            }
            var group = 0
            while (true) {
                var slot = metadata[group]
                // A byte counts as not occupied only when its high bit is set and its low bit is
                // clear, so this holds when at least one byte of the group breaks that pattern.
                if (slot.inv() shl 7 and slot and FULL_GROUP_MASK != FULL_GROUP_MASK) {
                    // The inverted difference is negative only when group equals lastIndex, so
                    // count is 7 for the last group and 8 otherwise; for example, with group 3 and
                    // lastIndex 3 the shift gives 1 and count becomes 7.
                    val count = 8 - (group - lastIndex).inv().ushr(31)
                    for (j in 0 until count) {
                        // A slot with its high bit clear is treated as occupied, and the shift on
                        // the next line moves the next slot's byte down into place.
                        if (slot and 0xffL < 0x80L) {
                            action(elements[(group shl 3) + j] as SyncTask)
                        }
                        slot = slot shr 8
                    }
                    // Only the last group has a count below eight, so the walk stops there.
                    if (count != 8) {
                        return
                    }
                }
                if (group == lastIndex) {
                    return
                }
                group++
            }
        }
    }
}
