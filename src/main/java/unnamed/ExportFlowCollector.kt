/*
 * Turns each emitted Unit into one repository export with fixed parameters and passes the result
 * to the upstream collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ExportFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val repository: ExportRepository,
    private val startTime: Long,
    private val accountName: String,
    private val source: ContactsSource
) : FlowCollector<Unit> {

    /**
     * The export runs again on every emission.
     */
    override suspend fun emit(value: Unit) { 
        val result = repository.export(startTime, accountName, source)
        upstream.emit(result)
    }
}
