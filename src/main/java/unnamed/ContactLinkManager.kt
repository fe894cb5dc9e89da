package unnamed

import kotlinx.coroutines.CoroutineScope

import android.content.Context
import com.alriria.messages.R
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.signal.libsignal.protocol.SignalProtocolAddress

/**
 * Coordinates contact linking over the account settings, the contact records
 * and the network state.
 */
class ContactLinkManager(context: Context) {
    val appContext: Context = context.applicationContext
    val client: NetworkState = NetworkState(appContext, 5)
    val settings: AccountStore = AccountStore(appContext)
    val networkState: NetworkState = NetworkState(appContext, 16)
    val contactRecords: ContactStore = ContactStore(appContext)

    @Volatile
    var selfIdentity: FetchResult? = null

    @Volatile
    var linkSession: SessionStore? = null

    fun isLinked(number: String): Boolean =
        settings.isEnabled()
            && contactRecords
            .get(number)
            ?.isActive() == true

    suspend fun hasRelayLink(number: String, now: Long): Boolean {
        if (!settings.isEnabled() || !networkState.isConnected()) return false
        val xh = contactRecords.get(number) ?: return false
        // Relays are queried only for ready contacts not checked in the last 60 s.
        if (!xh.ready || now - xh.checkedAt <= 60_000L) return false
        val theirKey = xh.nostrPublicKey ?: return false
        val latest = listOf(theirKey)
        val latestAt =
            withContext(
                Dispatchers.IO,
                RelayTask(latest, this, null, 14),
            ) as Map<String, Long>?
                ?: return false
        // A key absent from the relay reply counts as 0, meaning no recent event.
        return resolveLinkCandidate(xh, latestAt[theirKey] ?: 0L, now) != null
    }

    suspend fun getStaleContactLinks(now: Long): List<String> {
        if (!settings.isEnabled() || !networkState.isConnected()) return emptyList()
        val stale = contactRecords.getAll().values.filter {
            // 3,600,000 ms is one hour since the last check.
            it.ready && now - it.checkedAt > 3_600_000L
        }
        val keys = stale.mapNotNull { it.nostrPublicKey }
        val latestAt = withContext(Dispatchers.IO, RelayTask(keys, this, null, 14)) as Map<String, Long>?
            ?: return emptyList()
        return stale.mapNotNull { xh ->
            resolveLinkCandidate(xh, latestAt[xh.nostrPublicKey] ?: 0L, now)
        }
    }

    /**
     * Retries every contact that has a key but isn't ready yet, on a backoff of
     * 10 minutes doubling per failed attempt up to 12 hours. Each attempt is
     * recorded before it starts.
     */
    suspend fun retryPendingLinks(): List<Pair<LinkPeer, LinkOutcome>> {
        if (!settings.isEnabled() || !networkState.isConnected()) return emptyList()
        val now = System.currentTimeMillis()
        val due = contactRecords.getAll().values.filter { xh ->
            if (xh.ready || xh.nostrPublicKey == null) return@filter false
            // The base of 10 minutes doubles per failed attempt, with the count clamped to 0..7.
            // For example, 0 attempts wait 10 min, 3 wait 80 min and 6 wait 640 min, while 7 would
            // wait 1280 min and is capped to 12 h on the next line.
            var slot = 10 * 60_000L shl xh.failedAttempts.coerceIn(0, 7)
            if (slot > 12 * 60 * 60_000L) slot = 12 * 60 * 60_000L
            now - xh.attemptedAt >= slot
        }
        return due.mapNotNull { xh ->
            contactRecords.update(xh.number, StampUpdate(now, 9))
            (withContext(Dispatchers.IO, ReinviteTask(this, xh.number, true, null)) as? LinkSuccess)?.outcome?.let {
                // The contact is read again after the task so the pair carries the record as the
                // task left it; a vanished record drops the result.
                contactRecords.get(xh.number)?.let { peer -> peer to it }
            }
        }
    }

    /** Whether traffic should go through Tor, read from the account settings. */
    val torConfig: TorConfig
        get() = TorConfig(settings.prefs.getBoolean("use_tor", false))

    /**
     * Builds a link request for [action]: our Nostr public key, a short hash of our
     * identity key, and our relays with the kept ones first.
     */
    suspend fun createLinkRequest(action: LinkAction): LinkOutcome {
        val identityData = getSelfIdentity()
        val pubKey = identityData.nostrKeys.publicKey
        val idPk = identityData.identityKeyPair.publicKey
        // Only the first 8 bytes of the SHA-256 digest go into the hash.
        val identityHash = MessageDigest
            .getInstance("SHA-256")
            .digest(idPk.serialize())
            .copyOf(8)
            .let(Base64Util::encode)

        val allRelays = settings.relays()
        val kept = settings.prefs
            .getString("kept_relays", null)
            ?.split('\n')
            ?.filter { it.isNotBlank() }
            ?: emptyList()
        // Each group keeps the order of settings.relays(), and kept entries not in that list are
        // dropped. For example, relays [a, b, c] with kept [c] give [c, a, b].
        val keptFirst = allRelays.filter { it in kept }
        val others = allRelays.filter { it !in kept }
        val ordered = keptFirst + others

        return LinkOutcome(action, pubKey, identityHash, ordered)
    }

    /** Our link identity: a Nostr key pair and a Signal identity key pair, loaded on IO while not cached. */
    suspend fun getSelfIdentity(): FetchResult {
        selfIdentity?.let { return it }
        return withContext(
            Dispatchers.IO,
            ContinuationTask(
                this,
                null,
                6,
            ),
        ) as FetchResult
    }

    /** Builds a link invite for [number] and records when it was made; [always] bypasses
     * the once-a-day limit. Returns null when linking is off or the contact is already
     * linked. */
    suspend fun sendInvite(number: String, always: Boolean): LinkOutcome? {
        if (!settings.isEnabled()) return null
        val peer = contactRecords.get(number)
        val now = System.currentTimeMillis()
        if (peer?.isActive() == true) return null
        // Active contacts are never re-invited, and others at most once per 24 h unless always is
        // set. A contact with no record is always invited.
        if (!always && peer != null && now - peer.invitedAt < 24 * 60 * 60_000L) return null
        val request = createLinkRequest(LinkAction.Invite)
        // The invite time is written only after the request was built, so a failure there leaves
        // it unchanged.
        contactRecords.update(number, StampUpdate(now, 8))
        return request
    }

    suspend fun getSelfAddress(): SignalProtocolAddress =
        SignalProtocolAddress(getSelfIdentity().nostrKeys.publicKey, 1)

    /**
     * Stores a received invite or accept. A ready contact with the same identity hash
     * is answered directly (with an accept for an invite); otherwise the link is
     * checked over the network.
     */
    suspend fun handleLinkResponse(
        number: String,
        outcome: LinkOutcome,
        hasText: Boolean,
    ): Any? {
        // This is read before the update below, so the identity comparison uses the previously
        // stored hash.
        val existing = contactRecords.get(number)
        // The received request is stored even when linking is disabled.
        contactRecords.update(number, RequestUpdate(1, outcome, hasText))

        if (!settings.isEnabled()) return LinkDisabled

        val isInvite = outcome.action == LinkAction.Invite
        if (existing?.ready == true && existing.identityHash == outcome.identityHash) {
            // Only an invite needs an accept sent back.
            val accept = if (isInvite) createLinkRequest(LinkAction.Accept) else null
            return LinkSuccess(accept, false)
        }

        if (!networkState.isConnected()) {
            // Can't check the link now.
            contactRecords.update(number, StatusUpdate(4))
            return LinkFailure(getString(R.string.link_no_network))
        }
        return withContext(Dispatchers.IO, ReinviteTask(this, number, isInvite, null))
    }

    /**
     * Manual "Request link": checks the link with [number] again over the network,
     * or reports why that can't be done.
     */
    suspend fun requestLink(number: String): Any? {
        if (!settings.isEnabled()) return LinkDisabled
        // The checks run in this order, so the message names the first reason that applies.
        val xh = contactRecords.get(number) ?: return LinkFailure(getString(R.string.link_unknown_contact))
        if (xh.nostrPublicKey == null) return LinkFailure(getString(R.string.link_no_key_received))
        if (!networkState.isConnected()) return LinkFailure(getString(R.string.link_no_network))
        contactRecords.update(number, StatusUpdate(3))
        return withContext(Dispatchers.IO, ReinviteTask(this, number, true, null))
    }

    /**
     * Sends a key message to [number] using its recorded identity and Nostr keys;
     * returns null when the contact or either key is missing.
     */
    suspend fun sendLinkKeyMessage(number: String): Any? {
        val xh = contactRecords.get(number) ?: return null
        val recordedKey = xh.identityKey ?: return null
        val nostrKey = xh.nostrPublicKey ?: return null
        val myIdentity = getSelfIdentity()
        return withContext(
            Dispatchers.Default,
            SuspendTask3(
                myIdentity,
                nostrKey,
                recordedKey,
                null,
            ),
        )
    }

    suspend fun refreshActiveLinks() {
        if (!settings.isEnabled()) return
        val active = contactRecords.getAll().values.filter { it.isActive() }
        // coroutineScope waits for every per-contact job before prekeys are published.
        coroutineScope(SuspendTask3(active, this, null, 9))
        publishPrekeys()
    }

    /** Sends [message] to [address] on the IO dispatcher. */
    suspend fun sendMessage(address: String, message: OutgoingMessage): Any? =
        withContext(
            Dispatchers.IO,
            LinkSendCoroutine(
                this,
                address,
                message,
                null,
            ) as suspend CoroutineScope.() -> Any?,
        )

    fun resolveLinkCandidate(xh: LinkPeer, sentAt: Long, now: Long): String? {
        val number = xh.number
        val leftAt = xh.leftAt
        // The check time is written on every call, so the one-minute and one-hour throttles
        // restart even when nothing is returned.
        contactRecords.update(number, CheckUpdate(sentAt, now))
        // An event newer than 24 h from a contact who has left only changes the status. No recent
        // event (0 or older) from a contact who hasn't left makes it a candidate. Every other case
        // yields null.
        if (sentAt > 0 && sentAt > now - 24 * 60 * 60_000) {
            if (leftAt > 0) {
                contactRecords.update(number, StatusUpdate(this, 5))
                return null
            }
        } else if (leftAt <= 0) {
            contactRecords.update(number, StampUpdate(now, 10))
            return number
        }
        return null
    }

    /** Lazily-built link session, cached after the first call. */
    suspend fun getLinkSession(): SessionStore =
        linkSession ?: run {
            val with =
                SessionStore(
                    appContext,
                    getSelfIdentity(),
                    contactRecords,
                )
            linkSession = with
            with
        }

    fun getString(resId: Int, vararg args: Any): String =
        appContext.getString(resId, *args)

    /**
     * Publishes a kind-5 event referencing our kind-30078 prekey bundle, then clears
     * the locally stored publish state.
     */
    suspend fun publishPrekeys() {
        val identityData = getSelfIdentity()
        val myAddress = identityData.nostrKeys
        val pk = myAddress.publicKey
        // Nostr timestamps are Unix seconds, hence the division by 1000.
        val expiresAt = System.currentTimeMillis() / 1000 + EventExpiry.seconds
        // In Nostr, kind 5 asks relays to delete the referenced event, and the "a" tag names it as
        // kind:pubkey:d-tag.
        val bundle = myAddress.createEvent(
            5,
            listOf(
                listOf(
                    "a",
                    "30078:${pk}:seca-link/prekeys",
                ),
            ),
            "",
            expiresAt,
        )
        withContext(
            Dispatchers.IO,
            RelayTask(
                this,
                bundle,
                null,
                15,
            ),
        )
        // Local publish state is cleared only after the relay task returns; if it throws, the
        // state stays.
        settings.setPublishedPrekeys(emptyList())
        settings.prefs.edit().putLong("published_at", 0L).apply()
    }

    companion object {
        @JvmStatic
        fun copyWithTimestamp(xh: LinkPeer): LinkPeer {
            // Active links keep their time; others get the current time.
            return xh.copy(connectedAt = if (xh.isActive()) xh.connectedAt else System.currentTimeMillis())
        }
    }
}
