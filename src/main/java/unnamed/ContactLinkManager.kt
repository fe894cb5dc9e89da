package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import com.alriria.messages.R
import com.alriria.messages.link.LinkService
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.signal.libsignal.protocol.SignalProtocolAddress

/**
 * Coordinates contact linking over the account settings, the contact records
 * and the network state.
 */
class ContactLinkManager(context: Context) {
    val appContext: Context = context.applicationContext
    val client: NetworkState = NetworkState(appContext, 5)
    @JvmField val settings: AccountStore = AccountStore(appContext)
    val networkState: NetworkState = NetworkState(appContext, 16)
    val contactRecords: ContactStore = ContactStore(appContext)
    @JvmField val links: ContactStore = contactRecords
    val peerStates: ContactStore get() = contactRecords
    val connection: NetworkState get() = networkState
    val nostrGateway: TorConfig get() = torConfig
    val service: LinkService? = context as? LinkService

    /** The encrypted identity file read by [getSelfIdentity]. */
    @JvmField
    val sessionStore: FileStore = FileStore(File(appContext.filesDir, "seca-link-identity"))

    @Volatile
    @JvmField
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
        val peerRecord = contactRecords.get(number) ?: return false
        // Relays are queried only for ready contacts not checked in the last 60 s.
        if (!peerRecord.ready || now - peerRecord.checkedAt <= 60_000L) return false
        val theirKey = peerRecord.nostrPublicKey ?: return false
        val latest = listOf(theirKey)
        val latestAt =
            withContext(
                Dispatchers.IO,
                RelayTask(latest, this, null, 14),
            ) as Map<String, Long>?
                ?: return false
        // A key absent from the relay reply counts as 0, meaning no recent event.
        return resolveLinkCandidate(peerRecord, latestAt[theirKey] ?: 0L, now) != null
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
        return stale.mapNotNull { peerRecord ->
            resolveLinkCandidate(peerRecord, latestAt[peerRecord.nostrPublicKey] ?: 0L, now)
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
        val due = contactRecords.getAll().values.filter { peerRecord ->
            if (peerRecord.ready || peerRecord.nostrPublicKey == null) return@filter false
            // The base of 10 minutes doubles per failed attempt, with the count clamped to 0..7.
            // For example, 0 attempts wait 10 min, 3 wait 80 min and 6 wait 640 min, while 7 would
            // wait 1280 min and is capped to 12 h on the next line.
            var slot = 10 * 60_000L shl peerRecord.failedAttempts.coerceIn(0, 7)
            if (slot > 12 * 60 * 60_000L) slot = 12 * 60 * 60_000L
            now - peerRecord.attemptedAt >= slot
        }
        return due.mapNotNull { peerRecord ->
            contactRecords.update(peerRecord.number, StampUpdate(now, 9))
            (withContext(Dispatchers.IO, ReinviteTask(this, peerRecord.number, true, null)) as? LinkSuccess)?.outcome?.let {
                // The contact is read again after the task so the pair carries the record as the
                // task left it; a vanished record drops the result.
                contactRecords.get(peerRecord.number)?.let { peer -> peer to it }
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
            ) as suspend CoroutineScope.() -> Any?,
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
    ): LinkResult? {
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
    suspend fun requestLink(number: String): LinkResult? {
        if (!settings.isEnabled()) return LinkDisabled
        // The checks run in this order, so the message names the first reason that applies.
        val peerRecord = contactRecords.get(number) ?: return LinkFailure(getString(R.string.link_unknown_contact))
        if (peerRecord.nostrPublicKey == null) return LinkFailure(getString(R.string.link_no_key_received))
        if (!networkState.isConnected()) return LinkFailure(getString(R.string.link_no_network))
        contactRecords.update(number, StatusUpdate(3))
        return withContext(Dispatchers.IO, ReinviteTask(this, number, true, null))
    }

    /**
     * Sends a key message to [number] using its recorded identity and Nostr keys;
     * returns null when the contact or either key is missing.
     */
    suspend fun sendLinkKeyMessage(number: String): Any? {
        val peerRecord = contactRecords.get(number) ?: return null
        val recordedKey = peerRecord.identityKey ?: return null
        val nostrKey = peerRecord.nostrPublicKey ?: return null
        val myIdentity = getSelfIdentity()
        return withContext(
            Dispatchers.Default,
            SuspendTask3(
                myIdentity,
                nostrKey,
                recordedKey,
                null,
            ) as suspend CoroutineScope.() -> Any?,
        )
    }

    suspend fun refreshActiveLinks() {
        if (!settings.isEnabled()) return
        val active = contactRecords.getAll().values.filter { it.isActive() }
        // coroutineScope waits for every per-contact job before prekeys are published.
        coroutineScope(SuspendTask3(ArrayList(active), this, null, 9) as suspend CoroutineScope.() -> Any?)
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

    /**
     * Events addressed to us: those the relay connections receive while this is collected. Started
     * from the link service, one connection per relay runs meanwhile.
     */
    val incoming: Flow<NostrEvent>
        get() = channelFlow {
            launch { received.collect { send(it) } }
            service?.let { coroutineScope(SuspendTask3(this@ContactLinkManager, it, null, 3) as suspend CoroutineScope.() -> Any?) }
        }

    /** Opens [event]; null when it is not a link message for us from a linked contact. */
    suspend fun decrypt(event: NostrEvent): IncomingMessage? = withContext(Dispatchers.IO, SessionDecryptor(this, event))

    /** Fetches once from every relay what arrived since two hours before the last seen event. */
    suspend fun poll(scope: ProducerScope<Unit>) {
        val since = appContext.getSharedPreferences("seca_link_service", Context.MODE_PRIVATE).getLong("last_seen", 0L)
            .let { if (it == 0L) System.currentTimeMillis() / 1000 - 86400L else it - 7200L }
        val filter = org.json.JSONObject().put("kinds", org.json.JSONArray(listOf(1059, 21059)))
            .put("#p", org.json.JSONArray(listOf(getSelfIdentity().nostrKeys.publicKey))).put("since", since).toString()
        for (url in settings.relays()) {
            nostrGateway.fetchEvents(url, filter).forEach { received.emit(it) }
        }
    }

    /** The numbers whose link went quiet, now marked as left. */
    suspend fun stopStaleLinks(now: Long): List<String> = getStaleContactLinks(now)

    /** Tells the sender that [message] arrived. */
    suspend fun acknowledge(message: LinkMessage) {
        sendMessage(message.number, DeliveryReceipt(listOf(message.id)))
    }

    suspend fun sessionStore(): SessionStore = getLinkSession()

    suspend fun selfAddress(): SignalProtocolAddress = getSelfAddress()

    /** Our keys for the link screen: the fingerprint is our Nostr public key in groups of four. */
    suspend fun loadKeys(): LinkKeys {
        val key = getSelfIdentity().nostrKeys.publicKey
        return LinkKeys(lazy { key.chunked(4).joinToString(" ") })
    }

    /**
     * The link conversation with [number] as a list row: its newest message whose text holds
     * [token] (any message when [token] is blank); a row without a message when none does.
     */
    fun lookup(number: String, token: String): Contact {
        val newest = LinkStore(appContext).messages(number).lastOrNull { token.isBlank() || it.body.contains(token, true) }
        // A link conversation has no SMS thread.
        return Contact(number, -1L, newest?.body ?: "", newest?.at ?: 0L, newest?.outgoing == true)
    }

    /** The rows, as [lookup] gives them, of every contact whose link goes through the relay [relay]. */
    fun lookupAll(relay: String, token: String): List<Contact> =
        contactRecords.getAll().values.filter { relay in it.relays }.map { lookup(it.number, token) }

    fun resolveLinkCandidate(peerRecord: LinkPeer, sentAt: Long, now: Long): String? {
        val number = peerRecord.number
        val leftAt = peerRecord.leftAt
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
        fun copyWithTimestamp(peerRecord: LinkPeer): LinkPeer {
            // Active links keep their time; others get the current time.
            return LinkPeer.`copy$default`(peerRecord, null, null, null, null, false, 0L, 0L, false, 0L, 0, if (peerRecord.isActive()) peerRecord.connectedAt else System.currentTimeMillis(), 0L, 0L, 0L, 0xffff and (32 or 4096).inv())
        }

        /** Held while a libsignal session is built or used. */
        @JvmField
        val sessionLock = Mutex()

        /** Events the relay connections received, for [incoming]. */
        @JvmField
        val received = MutableSharedFlow<NostrEvent>(extraBufferCapacity = 256)
    }
}

/** The record updates that DispatchFunction's cases 3 to 10 apply. */
typealias StatusUpdate = DispatchFunction

/**
 * Merged suspend lambda of the link and SMS jobs, picked by [kind]: 10 handles a link request that
 * came by data SMS and finishes the broadcast; 13 sends a quick reply and finishes the broadcast;
 * 17 publishes an event to a list of relays and gives each relay's answer; 18 publishes an event
 * to one relay.
 */
class SuspendAction<R>(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> R {
    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, kind: Byte) : this(first, second, third, null, completion, kind)

    // R is what the caller takes the result as; the Java callers launch it raw and drop the result.
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): R = when (kind.toInt()) {
        10 -> {
            val pending = fourth as BroadcastReceiver.PendingResult
            try {
                SmsSender.handleKeyExchange(first as Context, second as String, third as LinkOutcome, false)
            } finally {
                pending.finish()
            }
        }
        17 -> {
            val manager = second as ContactLinkManager
            val event = third as NostrEvent
            coroutineScope {
                (first as List<*>).map { url -> async { manager.torConfig.publish(url as String, event) } }.awaitAll()
            }
        }
        13 -> {
            // A quick reply from a notification; the broadcast is finished either way.
            val pending = fourth as BroadcastReceiver.PendingResult
            try {
                // The quick reply goes out as a plain SMS; the sender's notification is then removed.
                val sent = PlainSmsSender(first as Context).send(-1, second as String, third as String)
                if (sent) Notifier(first).cancel(second)
                sent
            } finally {
                pending.finish()
            }
        }
        18 -> (first as ContactLinkManager).torConfig.publish(second as String, third as NostrEvent)
        else -> throw IllegalStateException("SuspendAction kind $kind")
    } as R
}

/**
 * Relay work of [ContactLinkManager], picked by [kind]: 14 finds, for each key in [first], when its
 * prekey bundle was last published (ms), null when no relay answered; 15 publishes the event in
 * [second] to our relays.
 */
class RelayTask(@JvmField val first: Any?, @JvmField val second: Any?, completion: Any?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        14 -> {
            val keys = first as List<*>
            val manager = second as ContactLinkManager
            val filter = JSONObject().put("kinds", JSONArray(listOf(30078))).put("authors", JSONArray(keys))
                .put("#d", JSONArray(listOf("seca-link/prekeys"))).toString()
            val answers = coroutineScope {
                manager.settings.relays().map { url -> async { manager.torConfig.fetchLinks(url, filter) } }.awaitAll()
            }
            if (answers.all { it == null }) {
                null
            } else {
                val latest = HashMap<String, Long>()
                answers.filterNotNull().flatten().filter { EventValidator.verifySignature(it) }.forEach { event ->
                    latest[event.pubkey] = maxOf(latest[event.pubkey] ?: 0L, event.createdAt * 1000)
                }
                latest
            }
        }
        else -> {
            val manager = first as ContactLinkManager
            val event = second as NostrEvent
            coroutineScope { manager.settings.relays().map { url -> async { manager.torConfig.publish(url, event) } }.awaitAll() }
        }
    }
}

/** Sets up the link session with [number] from its published prekeys; [accept] also builds the accept to send back. */
class ReinviteTask(
    @JvmField val manager: ContactLinkManager,
    @JvmField val number: String,
    @JvmField val accept: Boolean,
    completion: Any?,
) : suspend (CoroutineScope) -> LinkResult {
    override suspend fun invoke(scope: CoroutineScope): LinkResult = manager.linkSessionSetup(number, accept)
}

/** Kind 1: refreshes the session of one active contact from its current prekeys. */
class LinkRecordSync(
    @JvmField val manager: ContactLinkManager,
    @JvmField val peer: LinkPeer,
    completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.linkSessionSetup(peer.number, false)
    }
}

/**
 * Keeps our prekey bundle on the relays: publishes a new one when the link is on and the last
 * publish is over 12 hours old (bundles expire after a day).
 */
object RelaySync {
    @JvmStatic
    suspend fun sync(context: Context) {
        val manager = ContactLinkManager(context)
        if (!manager.settings.isEnabled()) return
        val publishedAt = manager.settings.prefs.getLong("published_at", 0L)
        if (System.currentTimeMillis() - publishedAt < 12 * 60 * 60_000L) return
        PrekeyPublisher(manager.getSelfIdentity(), manager.getLinkSession(), manager.settings, manager.torConfig).publish()
    }
}

/** The identity file, encrypted under the keystore key `seca-link-identity`; also the lock for read-or-create. */
class FileStore(@JvmField val file: File) {
    /** The decrypted file, null when there is none (what KeyUtils.parse reads). */
    fun read(): ByteArray? = AvatarStore.policyVariant23.decryptFile(file)

    fun write(identity: FetchResult) {
        AvatarStore.policyVariant23.encryptFile(file, KeyUtils.serialize(identity))
    }
}
