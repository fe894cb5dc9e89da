/*
 * Runs a started Android service that receives link events in the background. onStartCommand
 * decides whether the service runs in the foreground, then starts coroutines on one shared scope.
 * mainJob passes each incoming event to handleMessage, which de-duplicates, decrypts and
 * dispatches the payload. Messages go to deliverMessage, which stores, notifies and acknowledges
 * them; receipts, typing, reactions, timers and stop notices update state directly. stopJob polls,
 * syncs and reports stale links every ten minutes, cleanupJob runs the heartbeat loop, and
 * onDestroy cancels the scope, ending all of them.
 */
package com.alriria.messages.link

import android.app.Service
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ServiceInfo
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.IBinder
import androidx.core.content.edit
import com.alriria.messages.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActiveScreen
import unnamed.AppUtils
import unnamed.Base64Util
import unnamed.ContactLinkManager
import unnamed.DeliveryReceipt
import unnamed.DisappearingTimers
import unnamed.LinkHeartbeat
import unnamed.LinkClient
import unnamed.LinkIntents
import unnamed.LinkMediaStaging
import unnamed.LinkMessage
import unnamed.LinkNotifications
import unnamed.LinkPolicy
import unnamed.LinkStatus
import unnamed.LinkStopped
import unnamed.LinkStore
import unnamed.MediaChunk
import unnamed.NostrEvent
import unnamed.Notifier
import unnamed.Reaction
import unnamed.ReadReceipt
import unnamed.ReceiptState
import unnamed.RelaySync
import unnamed.TextMessage
import unnamed.TimerChange
import unnamed.Typing
import unnamed.TypingState

/**
 * Background service that receives link events, stores incoming messages
 * and posts notifications for them.
 */
class LinkService : Service() {

    /**
     * SupervisorJob keeps one failing child, such as an acknowledge launch, from cancelling the
     * long-running loops that share this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Replaced on every start command so only one collector of manager.incoming runs at a time.
     */
    var mainJob: Job? = null
    /**
     * Kept across start commands and relaunched only when no longer active, so repeated starts do
     * not stack heartbeat loops.
     */
    var cleanupJob: Job? = null
    var stopJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Cancelling the scope stops the collector, both loops and any pending acknowledge coroutines.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // When the caller asks for the foreground, the foreground notification is posted before
        // any other work. If that fails, the service stops without restarting.
        if (intent?.getBooleanExtra("foreground", false) == true) {
            if (!startForegroundSafely()) {
                stopSelf()
                return START_NOT_STICKY
            }
        }

        val manager = ContactLinkManager(this)
        // A disabled link setting ends the service even if it was just promoted to the foreground.
        if (!manager.settings.isEnabled()) {
            stopSelf()
            return START_NOT_STICKY
        }

        // With battery optimisation ignored, the service runs without a foreground notification.
        // Otherwise it must stay in the foreground, and it stops if that cannot be started.
        if (AppUtils.isIgnoringBatteryOptimizations(this)) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            if (!startForegroundSafely()) {
                stopSelf()
                return START_NOT_STICKY
            }
        }

        mainJob?.cancel()
        mainJob = scope.launch { manager.incoming.collect { event -> handleMessage(manager, event) } }

        // The stale-link loop survives repeated start commands. It is only relaunched if it has
        // finished or was never started.
        if (stopJob?.isActive != true) {
            stopJob = scope.launch { notifyStoppedLinks(manager) }
        }

        if (cleanupJob?.isActive != true) {
            cleanupJob = scope.launch { runPeriodicCheck() }
        }

        // START_STICKY asks the system to recreate the service after it is killed; the early exits
        // above use START_NOT_STICKY instead.
        return START_STICKY
    }

    // ── Message delivery ─────────────────────────────────────────────────────

    suspend fun handleMessage(manager: ContactLinkManager, event: NostrEvent) {
        // Kind 1059 events are recorded in the "seen" table so each one is handled only once.
        val isWrap = event.kind == 1059
        val store = LinkStore(this)
        if (isWrap) {
            // The check runs before decryption, so an already handled event costs one query and no
            // decrypt.
            val seen = store.db.query("seen", arrayOf("event"), "event = ?", arrayOf(event.id), null, null, null)
            try {
                if (seen.moveToFirst()) return
            } finally {
                seen.close()
            }
        }

        // A null from decrypt ends handling before the event is marked as seen, so a later copy of
        // the same event is tried again.
        val decrypted = withContext(Dispatchers.IO) { manager.decrypt(event) } ?: return
        if (decrypted.keyChanged) {
            // Failures while posting the notice are swallowed so the payload is still processed.
            try {
                val target = decrypted.number
                val keyChanged = getString(R.string.key_changed)
                Notifier.showLinkNotice(this, target, "link-key", keyChanged) { LinkIntents.keyChanged(this) }
            } catch (e: Throwable) {
            }
        }

        if (isWrap) {
            val seenAt = System.currentTimeMillis()
            store.db.insertWithOnConflict(
                "seen",
                null,
                ContentValues().apply {
                    put("event", event.id)
                    put("at", seenAt)
                },
                SQLiteDatabase.CONFLICT_IGNORE,
            )
            // 604,800,000 ms is 7 days; every handled event also prunes seen rows older than that.
            store.db.delete("seen", "at < ?", arrayOf((seenAt - 604_800_000L).toString()))
            // Stored in seconds, unlike the millisecond timestamps in the seen table.
            getSharedPreferences("seca_link_service", MODE_PRIVATE)
                .edit { putLong("last_seen", System.currentTimeMillis() / 1000) }
        }

        val number = decrypted.number
        val now = System.currentTimeMillis()
        when (val result = decrypted.payload) {
            is TextMessage -> {
                deliverMessage(manager, store, LinkMessage(result.id, number, result.body, now, ReceiptState.Received, false, null, result.replyTo, DisappearingTimers.expiresAt(result.timer, now)))
            }
            is MediaChunk -> {
                val staging = LinkMediaStaging(this)
                // The shared lock serialises chunk writes and assembly, so two chunks of one item
                // cannot both pass the completeness check. Each return inside it leaves
                // handleMessage without delivering anything.
                synchronized(LinkMediaStaging.lock) {
                    // Only these media types are assembled from chunks.
                    if (result.mimeType != "image/webp" && result.mimeType != "audio/ogg") return
                    if (result.index < 0 || result.index >= result.total) return
                    val mediaDir = staging.chunkDir
                    // The folder name is the Base64 SHA-256 of "number/id", so equal ids from
                    // different senders land in separate folders.
                    val digest = MessageDigest.getInstance("SHA-256")
                        .digest("$number/${result.id}".toByteArray(Charsets.UTF_8))
                    val folder = File(mediaDir, Base64Util.encode(digest))
                    folder.mkdirs()
                    File(folder, result.index.toString()).writeBytes(result.data)
                    // Delivery waits for the last missing chunk. With total = 3 and chunks 1 and 0
                    // already stored, arrival of chunk 2 completes the set.
                    if ((0 until result.total).any { !File(folder, it.toString()).exists() }) return
                    // Chunks are joined in index order 0..total-1, whatever order they arrived in.
                    val chunkFiles = (0 until result.total).map { File(folder, it.toString()) }
                    val assembler = ByteArrayOutputStream()
                    chunkFiles.forEach { assembler.write(it.readBytes()) }
                    val sealed = assembler.toByteArray()
                    assembler.close()
                    folder.deleteRecursively()
                    val staleBefore = System.currentTimeMillis() - 604_800_000L
                    // Leftover chunk folders from incomplete items are removed once untouched for
                    // 7 days.
                    mediaDir.listFiles()?.filter { it.lastModified() < staleBefore }?.forEach { it.deleteRecursively() }
                    val actual = MessageDigest.getInstance("SHA-256").digest(sealed)
                    // The whole assembled file must match the sender's SHA-256 digest. The chunk
                    // folder is already deleted at this point, so a mismatch discards the item.
                    if (!MessageDigest.isEqual(actual, result.digest)) return
                    staging.mediaDir.mkdirs()
                    staging.fileFor(number, result.id, result.mimeType).writeBytes(sealed)
                }
                // Media messages carry an empty body; the mime type marks them as media.
                deliverMessage(manager, store, LinkMessage(result.id, number, "", now, ReceiptState.Received, false, result.mimeType, null, DisappearingTimers.expiresAt(result.timer, now)))
            }
            is DeliveryReceipt -> store.updateState(result.messageId, number, ReceiptState.Delivered)
            is ReadReceipt -> store.updateState(result.messageId, number, ReceiptState.Read)
            Typing -> {
                // Stores the time the sender was last seen typing. deliverMessage removes the
                // entry when a message arrives.
                TypingState.typing.update { current -> current + (number to System.currentTimeMillis()) }
            }
            is Reaction -> {
                // An empty emoji clears the stored reaction.
                val normalized = result.emoji.ifEmpty { null }
                val values = ContentValues().apply {
                    put("their_reaction", normalized)
                }
                // Matching on both id and number limits a reaction to messages of that sender.
                // Listeners are told only when a row changed.
                val rows = store.db.update("messages", values, "id = ? AND number = ?", arrayOf(result.messageId, number))
                if (rows > 0) LinkStore.changes.tryEmit(Unit)
            }
            is TimerChange -> DisappearingTimers.get(this).setTimer(result.timer, number)
            LinkStopped -> {
                manager.peerStates.update(number) { it.markStopped() }
                try {
                    val linkStopped = getString(R.string.link_stopped)
                    Notifier.showLinkNotice(this, number, "link-stopped", linkStopped) { LinkIntents.linkStopped(this) }
                } catch (e: Throwable) {
                }
            }
        }
    }

    // ── Stopped link detection ───────────────────────────────────────────────

    suspend fun notifyStoppedLinks(manager: ContactLinkManager) {
        while (true) {
            // Polling, relay sync and stale-link checks run only while the link is enabled and the
            // connection is ready. The wait below still applies either way.
            if (manager.settings.isEnabled() && manager.connection.isReady()) {
                if (LinkPolicy.shouldPoll(manager.settings)) {
                    runCatching {
                        // Collecting keeps the flow open until manager.poll returns.
                        channelFlow<Unit> { manager.poll(this) }.collect { }
                    }
                }

                // Each step is wrapped separately, so one failure does not skip the later steps or
                // end the loop.
                runCatching { RelaySync.sync(this) }

                val stoppedLinks = runCatching { manager.stopStaleLinks(System.currentTimeMillis()) }
                    .getOrDefault(emptyList())
                for (stopped in stoppedLinks) {
                    try {
                        val linkStopped = getString(R.string.link_stopped)
                        Notifier.showLinkNotice(this, stopped, "link-stopped", linkStopped) { LinkIntents.linkStopped(this) }
                    } catch (e: Throwable) {
                    }
                }
            }
            // 10 × 60 × 1000 = 600,000 ms, so a pass starts every ten minutes plus the time the
            // pass itself takes.
            delay(10 * 60 * 1000L)
        }
    }

    fun deliverMessage(manager: ContactLinkManager, store: LinkStore, message: LinkMessage) {
        // A false insert ends delivery, so the message is not notified or acknowledged again.
        if (!store.insert(message)) return
        // A delivered message ends the sender's typing indicator.
        TypingState.typing.update { current -> current - message.number }
        // A notification appears only when the app is in the background and this sender's thread
        // is not the open one.
        if (!ActiveScreen.isForeground && message.number != ActiveScreen.openThread) {
            try {
                Notifier.showMessage(this, message.number, LinkNotifications.build(this, message))
            } catch (e: Throwable) {
            }
        }
        // The acknowledgement is launched separately so delivery does not wait for it.
        scope.launch { manager.acknowledge(message) }
    }

    fun startForegroundSafely(): Boolean {
        return try {
            val notif = Notifier.foregroundNotification(this)
            // From API 34 the remote-messaging service type is passed with the notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(Notifier.FOREGROUND_ID, notif, ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING)
            } else {
                @Suppress("DEPRECATION")
                startForeground(Notifier.FOREGROUND_ID, notif)
            }
            true
        } catch (e: Throwable) {
            false
        }
    }

    // ── Periodic check ───────────────────────────────────────────────────────
    // Runs the link heartbeat every 30 seconds.

    suspend fun runPeriodicCheck() {
        // A single heartbeat instance is reused for every pass of the loop.
        val heartbeat = LinkHeartbeat(this)

        while (true) {
            // Errors are swallowed so one failed check does not end the loop.
            try {
                heartbeat.check()
            } catch (e: Throwable) {
            }
            // The wait starts after the check finishes, so passes are 30 seconds plus the check's
            // duration apart.
            delay(30_000)
        }
    }

    // ── Relay connections ────────────────────────────────────────────────────
    // Each relay connection (runLink) hands the events it receives here, for the collector of
    // manager.incoming.

    fun onLinkMessage(client: LinkClient, address: String, message: NostrEvent) {
        // The address's status is updated before the event is handed on.
        LinkStatus.received(address)
        ContactLinkManager.received.tryEmit(message)
    }

    companion object
}
