package unnamed

/** Stands in for a suspend block (a `suspend () -> Unit` lambda) that SuspendDispatcher runs. */
fun interface SuspendFunction {
    suspend fun execute()
}
