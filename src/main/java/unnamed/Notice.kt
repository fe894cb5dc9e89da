package unnamed

/**
 * A screen on the view model's back stack (labelSet): the conversation with [recipient], its
 * message field holding [text]. EMPTY_RECIPIENT is the new-message screen, no recipient yet.
 */
data class Notice(@JvmField val recipient: String, @JvmField val text: String) {
    companion object {
        @JvmField
        val EMPTY_RECIPIENT = Notice("", "")
    }
}
