package unnamed

import android.content.Context
import android.net.Uri

import com.alriria.messages.R
import com.alriria.messages.link.LinkService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps the link to [address] open while the scope is active, retrying with a delay
 * that starts at 5 s and doubles up to 60 s, and reports the connection state.
 */
suspend fun CoroutineScope.runLink(client: LinkClient, address: String, service: LinkService) {
    var retryDelay = 5000L
    try {
        while (isActive) {
            if (client.network.isAvailable()) {
                LinkStatus.update(address, LinkState.Connecting)
                val now = System.currentTimeMillis() / 1000L
                val lastSeen = service.getSharedPreferences("seca_link_service", Context.MODE_PRIVATE)
                    .getLong("last_seen", 0L)
                // Without a stored time start a day back, otherwise two hours before the last seen time.
                val since = if (lastSeen == 0L) now - 86400L else lastSeen - 7200L
                val onConnected = { LinkStatus.update(address, LinkState.Connected) }
                flow { client.receiveMessages(this, since, address, onConnected) }
                    // A failed attempt ends the collection and falls through to the retry delay.
                    .catch { }
                    .collect { message ->
                        retryDelay = 5000L
                        service.onLinkMessage(client, address, message)
                    }
            }
            // Also reached when no network is available, so that case waits with the same backoff.
            LinkStatus.update(address, LinkState.Disconnected)
            delay(retryDelay)
            // Each failure doubles the wait up to a 60 s cap: 5, 10, 20, 40, 60, 60 s. Any
            // received message resets it to 5 s.
            var nextDelay = retryDelay * 2L
            if (nextDelay > 60000L) {
                nextDelay = 60000L
            }
            retryDelay = nextDelay
        }
    } finally {
        // Runs on cancellation too, so the address never stays shown as Connecting or Connected.
        LinkStatus.update(address, LinkState.Disconnected)
    }
}

/**
 * Reads the backup at [uri], decrypts it with [password] and adds its messages.
 * The password is cleared once decryption is done.
 */
suspend fun restoreBackup(viewModel: BackupViewModel, password: CharArray, uri: Uri) {
    val bytes = withContext(Dispatchers.IO) {
        // A document that is gone or can't be opened throws rather than giving null.
        runCatching { viewModel.app.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
    }
    val decrypted = if (bytes == null) {
        null
    } else {
        withContext(Dispatchers.Default) { decryptBackup(bytes, password) }
    }
    // Cleared before any early return, so the password is wiped whether reading, decrypting or
    // parsing fails.
    password.fill('\u0000')
    val backup = if (decrypted != null) {
        runCatching { JSONObject(String(decrypted, Charsets.UTF_8)) }.getOrNull()
    } else {
        null
    }
    // A readable JSON object without this app marker is rejected rather than imported.
    if (backup == null || backup.optString("app") != "seca-messages") {
        viewModel.showMessage(
            when {
                // Checked in this order: no bytes means the file could not be read, and bytes that
                // fail to decrypt are reported as a wrong password.
                bytes == null -> viewModel.getString(R.string.unreadable_file)
                decrypted == null -> viewModel.getString(R.string.wrong_password)
                else -> viewModel.getString(R.string.not_messages_backup)
            }
        )
        return
    }
    // A backup without a messages array restores nothing and reports zero added.
    val array = backup.optJSONArray("messages") ?: JSONArray()
    val messages = (0 until array.length()).map { index ->
        val item = array.getJSONObject(index)
        val address = item.optString("address")
        val body = item.optString("body")
        val date = item.optLong("date")
        val dateSent = item.optLong("dateSent")
        val type = item.optInt("type")
        // Entries without a read flag are restored as read.
        val read = item.optBoolean("read", true)
        SmsRecord(type, date, dateSent, address, body, read)
    }
    val repository = viewModel.repository
    val added = withContext(Dispatchers.IO) { repository.insertMessages(messages) }
    val quantity = viewModel.app.resources.getQuantityString(R.plurals.messages_added, added, added)
    viewModel.showMessage(viewModel.getString(R.string.backup_restored, quantity))
}

/**
 * Emits the value read from [source] and emits it again each time a change is signalled
 * and the newly read value differs from the last one.
 */
fun observeChanges(source: ObservedSource): Flow<Any?> = flow {
    val scope = ObservationScope()
    scope.manager = ObserverManagerImpl()
    // Capacity 1 holds one change signal that arrives while the value is being read.
    val changes = Channel<Unit>(1)
    try {
        var last = scope.observe(changes, source)
        emit(last)
        while (true) {
            changes.receive()
            val next = scope.observe(changes, source)
            // An equal value is not emitted again.
            if (next != last) {
                emit(next)
                last = next
            }
        }
    } finally {
        // Unregistered before disposal, so the channel gets no more signals once the manager is
        // gone.
        scope.manager?.unregister(changes)
        val manager = scope.manager ?: error("Called dispose on a manager that has been disposed of")
        manager.dispose()
        scope.manager = null
    }
}

/** Kind 0: keeps the connection to the relay [address] for the link service (runLink). */
class RestoreBackupCoroutine(
    @JvmField val manager: ContactLinkManager,
    @JvmField val address: String,
    @JvmField val service: LinkService,
    completion: Any?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.runLink(LinkClient(manager), address, service)
}

/** One relay subscription for gift wraps addressed to us. */
class LinkClient(@JvmField val manager: ContactLinkManager) {
    @JvmField
    val network: NetworkState = manager.networkState

    /** Emits the events for us on [address] created since [since] (s); [onConnected] runs once stored ones are in. */
    suspend fun receiveMessages(collector: FlowCollector<NostrEvent>, since: Long, address: String, onConnected: () -> Unit) {
        val filter = JSONObject().put("kinds", JSONArray(listOf(1059, 21059)))
            .put("#p", JSONArray(listOf(manager.getSelfIdentity().nostrKeys.publicKey))).put("since", since)
        manager.torConfig.subscribe(address, filter, onConnected) { collector.emit(it) }
    }
}
