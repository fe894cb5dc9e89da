package unnamed

/**
 * The conversation list screen's state (MessagesViewModel.stateFlow). [settings] is the link and
 * privacy status, read as linkState by the view model and as status by the Java screens.
 */
data class ConversationState(
    @JvmField val appTag: AppKey,
    @JvmField val loading: Boolean,
    @JvmField val labels: List<*>,
    @JvmField val contacts: List<*>,
    @JvmField val conversations: Any?,
    @JvmField val theme: ThemeSettings,
    @JvmField val query: String,
    @JvmField val pinnedIds: List<String>,
    @JvmField val labelIds: Set<String>,
    @JvmField val spamIds: Set<String>,
    @JvmField val hits: List<*>,
    @JvmField val now: Long,
    @JvmField val settings: StateUpdater,
) {
    @JvmField val status: StateUpdater = settings

    val linkState: StateUpdater get() = settings

    /** The name shown for a number (a link peer's row): its conversation's title, else the number. */
    fun format(number: String?): String =
        labels.firstOrNull { it is Contact && it.id == number }?.let { (it as Contact).title() } ?: number ?: ""

    /** Whether [link]'s contact is pinned; its avatar is then drawn in the accent colour. */
    fun lookup(link: LinkInfo): Boolean = link.id in pinnedIds

    companion object {
        /**
         * A copy with the given fields; a clear bit in [mask] (bit 1 + argument position) takes the
         * argument, a set bit keeps the field. Bit 1 (loading) has no argument: clearing it ends loading.
         */
        @JvmStatic
        fun copyOf(
            state: ConversationState,
            labels: List<*>?,
            contacts: List<*>?,
            conversations: Any?,
            theme: ThemeSettings?,
            query: String?,
            pinnedIds: List<String>?,
            labelIds: Set<String>?,
            spamIds: Set<String>?,
            hits: List<*>?,
            now: Long?,
            settings: StateUpdater?,
            mask: Int,
        ): ConversationState = ConversationState(
            state.appTag,
            if (mask and 2 != 0) state.loading else false,
            if (mask and 4 != 0) state.labels else labels!!,
            if (mask and 8 != 0) state.contacts else contacts!!,
            if (mask and 16 != 0) state.conversations else conversations,
            if (mask and 32 != 0) state.theme else theme!!,
            if (mask and 64 != 0) state.query else query!!,
            if (mask and 128 != 0) state.pinnedIds else pinnedIds!!,
            if (mask and 256 != 0) state.labelIds else labelIds!!,
            if (mask and 512 != 0) state.spamIds else spamIds!!,
            if (mask and 1024 != 0) state.hits else hits!!,
            if (mask and 2048 != 0) state.now else now!!,
            if (mask and 4096 != 0) state.settings else settings!!,
        )

        /** The Java screens' name for [copyOf]. */
        @JvmStatic
        fun copy(
            state: ConversationState,
            labels: List<*>?,
            contacts: List<*>?,
            conversations: Any?,
            theme: ThemeSettings?,
            query: String?,
            pinnedIds: List<String>?,
            labelIds: Set<String>?,
            spamIds: Set<String>?,
            hits: List<*>?,
            now: Long?,
            settings: StateUpdater?,
            mask: Int,
        ): ConversationState =
            copyOf(state, labels, contacts, conversations, theme, query, pinnedIds, labelIds, spamIds, hits, now, settings, mask)
    }
}
