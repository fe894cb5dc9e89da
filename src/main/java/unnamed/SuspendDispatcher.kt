/*
 * Calls the wrapped block's execute each time run is invoked; variant is only stored.
 */
package unnamed

class SuspendDispatcher(val variant: Byte, val block: SuspendFunction) {

    suspend fun run() {
        block.execute()
    }
}
