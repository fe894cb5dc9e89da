/*
 * Stands in for the two-sided flow behind a press (SuspendTask3 case 4): a flow of press starts
 * and one of press ends, each collected by its own FlowCollectCoroutine into the press Collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class SourceFlow(@JvmField val starts: Flow<*>, @JvmField val finishes: Flow<*>)

/** Kind 1 calls the collector's start for each press start, kind 2 its finish for each end. */
class FlowCollectCoroutine(
    @JvmField val source: SourceFlow,
    @JvmField val collector: Collector,
    completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind.toInt() == 1) source.starts.collect { collector.start() } else source.finishes.collect { collector.finish() }
    }
}
