package unnamed

/** Seconds to add to the local clock so event times agree with the relays' clock. */
object TimeOffset {
    @JvmStatic
    @Volatile
    var seconds: Long = 0L
}
