package unnamed

/** Where a message stands: outgoing ones move from Sending to Sent, Delivered or Read, or Failed. */
enum class MessageStatus {
    Sending,
    Sent,
    Delivered,
    Read,
    Failed,
    Received,
}
