package unnamed

import kotlinx.coroutines.Dispatchers

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Telephony
import com.alriria.messages.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Reads and writes SMS through the content resolver and talks to the suite's export providers. */
class ContactsSource(
    context: Context,
    rawMode: Byte
) {
    /**
     * Mode 1 keeps the application context instead of the caller's; any other value keeps the
     * given context as is.
     */
    @JvmField val context: Context = when (rawMode.toInt()) {
        1 -> context.applicationContext
        else -> context
    }

    @JvmField val contentResolver: ContentResolver = this.context.contentResolver

    suspend fun restoreAll(threadId: Long) {
        withContext(Dispatchers.IO) {
        }
    }

    suspend fun restoreAllSecondary(tid: Long) {
        withContext(Dispatchers.IO) {
        }
    }

    suspend fun restoreForSubscription(
        threadId: Long
    ) {
        withContext(Dispatchers.IO) {
        }
    }

    fun isProviderAvailable(item: ExportItem): Boolean =
        runCatching {
            // A null result means no provider has that authority. Any exception also counts as
            // unavailable.
            context.packageManager.resolveContentProvider(item.authority, 0) != null
        }.getOrDefault(false)

    fun getAvailableProviders(): ArrayList<ExportItem> {
        val result = ArrayList<ExportItem>()
        // The result keeps the order of ExportItem.all.
        for (item in ExportItem.all) {
            if (isProviderAvailable(item)) result.add(item)
        }
        return result
    }

    fun buildSuiteLine(item: ExportItem, roleValue: String): String {
        val label = context.getString(item.labelResId)
        return context.getString(R.string.suite_line, label, roleValue)
    }

    fun getMessages(
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): List<ChatMessage> {
        // A null cursor yields an empty list rather than an error.
        val cursor = contentResolver.query(
            Telephony.Sms.CONTENT_URI,
            arrayOf(
                Telephony.Sms._ID, Telephony.Sms.THREAD_ID,
                Telephony.Sms.ADDRESS, Telephony.Sms.BODY,
                Telephony.Sms.DATE, Telephony.Sms.TYPE,
                Telephony.Sms.STATUS
            ),
            selection, selectionArgs, sortOrder
        ) ?: return emptyList()

        return cursor.use { c ->
            buildList {
                while (c.moveToNext()) {
                    val id = c.getLong(0)
                    val threadId = c.getLong(1)
                    // Null address or body become empty strings, so ChatMessage never gets null
                    // text.
                    val address = c.getString(2) ?: ""
                    val body = c.getString(3) ?: ""
                    val date = c.getLong(4)
                    val type = c.getInt(5)
                    val status = c.getInt(6)
                    // Order matters: the message type is checked before the delivery status. An
                    // inbox, failed, outbox or queued message ignores its status column.
                    val messageStatus = when {
                        type == Telephony.Sms.MESSAGE_TYPE_INBOX -> MessageStatus.Received
                        type == Telephony.Sms.MESSAGE_TYPE_FAILED -> MessageStatus.Failed
                        type == Telephony.Sms.MESSAGE_TYPE_OUTBOX ||
                                type == Telephony.Sms.MESSAGE_TYPE_QUEUED -> MessageStatus.Sending
                        status == Telephony.Sms.STATUS_FAILED -> MessageStatus.Failed
                        status == Telephony.Sms.STATUS_COMPLETE -> MessageStatus.Delivered
                        else -> MessageStatus.Sent
                    }
                    add(
                        ChatMessage(id, threadId, address, body, date, messageStatus)
                    )
                }
            }
        }
    }

    // Polls the provider every 250 ms, up to 2400 times, for the import result.
    suspend fun waitForImportResult(item: ExportItem): String {
        // 2400 polls × 250 ms is about 600 s, ten minutes at most, before the fallback text is
        // returned.
        repeat(2400) {
            // A thrown call and a missing "result" both count as not ready yet.
            val result = runCatching {
                val uri = buildContentUri(item, "part")
                contentResolver.call(uri, "import_result", null, null)
                    ?.getString("result")
            }.getOrNull()
            if (result != null) return result
            delay(250L)
        }
        return context.getString(R.string.suite_still_restoring)
    }

    companion object {
        @JvmStatic
        fun buildContentUri(item: ExportItem, path: String): Uri =
            Uri.parse("content://${item.authority}/$path")
    }

    // true marks the message sent, false marks it failed.
    fun setMessageType(sent: Boolean, uri: Uri) {
        val type = if (sent) Telephony.Sms.MESSAGE_TYPE_SENT
        else            Telephony.Sms.MESSAGE_TYPE_FAILED

        val values = ContentValues().apply {
            put(Telephony.Sms.TYPE, type)
        }
        try {
            // A failed update is caught and dropped; the caller gets no signal.
            contentResolver.update(uri, values, null, null)
        } catch (e: Throwable) {
        }
    }

    // Inserts an unread, unseen message into the SMS inbox.
    fun insertInboxMessage(
        phoneNumber: String,
        body: String,
        originalTimestamp: Long,
        subscriptionId: Int,
    ): Uri? {
        val values = ContentValues().apply {
            put(Telephony.Sms.ADDRESS,   phoneNumber)
            put(Telephony.Sms.BODY,      body)
            // DATE records the insertion time, while DATE_SENT keeps the caller's timestamp.
            put(Telephony.Sms.DATE,      System.currentTimeMillis())
            put(Telephony.Sms.DATE_SENT, originalTimestamp)
            put(Telephony.Sms.READ,      0)
            put(Telephony.Sms.SEEN,      0)
            put(Telephony.Sms.SUBSCRIPTION_ID, subscriptionId)
        }
        // Returns null both when the insert throws and when the resolver returns no URI.
        return runCatching {
            contentResolver.insert(Telephony.Sms.Inbox.CONTENT_URI, values)
        }.getOrNull()
    }
}
