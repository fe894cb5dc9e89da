package unnamed

/**
 * Link and privacy status shown by the settings and link screens. The privacy reload names its
 * fields by their first use (drawText, showResultsList, ...); the Java screens read them as
 * enabled, relays, primaryToggle, secondaryToggle and torEnabled. The last two fields are the Tor
 * app's state as StatusCoroutine 0 finds it: installed, and answering on its port (null before the
 * check).
 */
data class StateUpdater(
    @JvmField val drawText: Boolean,
    @JvmField val showResultsList: List<*>,
    @JvmField val peerStates: Map<*, *>,
    @JvmField val fingerprint: String?,
    @JvmField val error: String?,
    @JvmField val linkEnabled: Boolean,
    @JvmField val showNewConversationInput: Boolean,
    @JvmField val showNewDirectMessageInput: Boolean,
    @JvmField val autoLockEnabled: Boolean,
    @JvmField val torInstalled: Boolean,
    @JvmField val torResponding: Boolean?,
) {
    @JvmField val enabled: Boolean = drawText
    @JvmField val relays: List<*> = showResultsList
    @JvmField val primaryToggle: Boolean = showNewConversationInput
    @JvmField val secondaryToggle: Boolean = showNewDirectMessageInput
    @JvmField val torEnabled: Boolean = autoLockEnabled
    /** With Tor on and no Tor app nothing goes out: the link never falls back to a direct connection. */
    @JvmField val networkBlocked: Boolean = torEnabled && !torInstalled

    companion object {
        /** A copy where a clear bit in [mask] (bit = field position) takes the argument. */
        @JvmStatic
        fun copyOf(
            state: StateUpdater,
            enabled: Boolean,
            relays: List<*>?,
            peerStates: Map<*, *>?,
            fingerprint: String?,
            error: String?,
            linkEnabled: Boolean,
            primaryToggle: Boolean,
            secondaryToggle: Boolean,
            torEnabled: Boolean,
            torInstalled: Boolean,
            torResponding: Boolean?,
            mask: Int,
        ): StateUpdater = StateUpdater(
            if (mask and 1 != 0) state.drawText else enabled,
            if (mask and 2 != 0) state.showResultsList else relays!!,
            if (mask and 4 != 0) state.peerStates else peerStates!!,
            if (mask and 8 != 0) state.fingerprint else fingerprint,
            if (mask and 16 != 0) state.error else error,
            if (mask and 32 != 0) state.linkEnabled else linkEnabled,
            if (mask and 64 != 0) state.showNewConversationInput else primaryToggle,
            if (mask and 128 != 0) state.showNewDirectMessageInput else secondaryToggle,
            if (mask and 256 != 0) state.autoLockEnabled else torEnabled,
            if (mask and 512 != 0) state.torInstalled else torInstalled,
            if (mask and 1024 != 0) state.torResponding else torResponding,
        )

        /** The Java screens' name for [copyOf]. */
        @JvmStatic
        fun copy(
            state: StateUpdater,
            enabled: Boolean,
            relays: List<*>?,
            peerStates: Map<*, *>?,
            fingerprint: String?,
            error: String?,
            linkEnabled: Boolean,
            primaryToggle: Boolean,
            secondaryToggle: Boolean,
            torEnabled: Boolean,
            torInstalled: Boolean,
            torResponding: Boolean?,
            mask: Int,
        ): StateUpdater = copyOf(
            state, enabled, relays, peerStates, fingerprint, error, linkEnabled, primaryToggle,
            secondaryToggle, torEnabled, torInstalled, torResponding, mask,
        )
    }
}
