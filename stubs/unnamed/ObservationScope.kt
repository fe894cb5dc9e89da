/*
 * Stands in for the snapshot observation under Compose's snapshotFlow: a scope that reads a source
 * in a read-only snapshot (SnapshotGlobals) noting the states it reads, and a manager, registered as an apply
 * observer, that signals a channel when an applied change touches one of those states.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/** The value observeChanges reads. */
fun interface ObservedSource {
    fun read(): Any?
}

class ObservationScope {
    @JvmField
    var manager: ObserverManagerImpl? = null

    /** Reads [source]; a later applied change to a state it read signals [changes]. */
    fun observe(changes: Channel<Unit>, source: ObservedSource): Any? {
        val read = HashSet<Any?>()
        val snapshot = SnapshotGlobals.takeSnapshot { state: Any? -> read.add(state) }
        try {
            return snapshot.enter { source.read() }
        } finally {
            snapshot.c()
            manager?.register(changes, read)
        }
    }
}

class ObserverManagerImpl {
    private val reads = HashMap<Channel<Unit>, Set<Any?>>()

    private val observer = { changed: Set<Any?>, _: Any? ->
        val hit = synchronized(reads) { reads.filterValues { read -> changed.any { it in read } }.keys.toList() }
        hit.forEach { it.trySend(Unit) }
    }

    init {
        synchronized(SnapshotGlobals.c) { SnapshotGlobals.h = SnapshotGlobals.h + observer }
    }

    fun register(changes: Channel<Unit>, read: Set<Any?>) {
        synchronized(reads) { reads[changes] = read }
    }

    fun unregister(changes: Channel<Unit>) {
        synchronized(reads) { reads.remove(changes) }
    }

    fun dispose() {
        synchronized(SnapshotGlobals.c) { SnapshotGlobals.h = SnapshotGlobals.h - observer }
        synchronized(reads) { reads.clear() }
    }
}
