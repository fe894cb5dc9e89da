package unnamed

/** Stands in for a scroll state's delta handler: takes a delta and returns the amount consumed. */
fun interface ScrollDeltaHandler {
    fun invoke(delta: Float): Float
}
