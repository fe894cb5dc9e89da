/*
 * Wraps the SMS content provider and the content providers of sibling export items behind one
 * class built on a single Context. SMS rows are read into ChatMessage values with a derived
 * status, written out oldest first as a JSON backup or a portable XML listing, and changed by
 * inserting inbox rows, updating a row's type or deleting by id. The JSON backup also feeds
 * writeEncrypted, which sends its encrypted bytes to a URI the caller picks. Sibling providers are
 * reached through content URIs built from each ExportItem's authority: checked for presence, read
 * for their plain export, and polled for an import result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.Telephony
import com.alriria.messages.R
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/** Reads and writes SMS through the content resolver and talks to the suite's export providers. */
class ContactsSource(
    context: Context,
    rawMode: Byte
) {
    /**
     * A rawMode of 1 stores the application context of the context passed in; every other value
     * stores the passed context itself.
     */
    @JvmField val context: Context = when (rawMode.toInt()) {
        1 -> context.applicationContext
        else -> context
    }

    /**
     * Reads this.context, the field chosen above, not the constructor parameter of the same name,
     * so the resolver comes from the application context when rawMode is 1.
     */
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

    /**
     * True only when the package manager resolves a provider for the item's authority; a missing
     * provider gives null and any thrown exception becomes false.
     */
    fun isProviderAvailable(item: ExportItem): Boolean =
        runCatching {
            context.packageManager.resolveContentProvider(item.authority, 0) != null
        }.getOrDefault(false)

    /**
     * Keeps the order of ExportItem.all and drops each item whose provider does not resolve; an
     * empty list means none did.
     */
    fun getAvailableProviders(): ArrayList<ExportItem> {
        val result = ArrayList<ExportItem>()
        for (item in ExportItem.all) {
            if (isProviderAvailable(item)) result.add(item)
        }
        return result
    }

    /**
     * The item's label resource is resolved first, then the label and roleValue are passed as the
     * two format arguments of the suite_line string.
     */
    fun buildSuiteLine(item: ExportItem, roleValue: String): String {
        val label = context.getString(item.labelResId)
        return context.getString(R.string.suite_line, label, roleValue)
    }

    fun getMessages(
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): List<ChatMessage> {
        // The projection order fixes the column indexes read below, from 0 for the id to 6 for the
        // status; a null cursor gives an empty list.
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
                    // Null address or body columns become empty strings, so ChatMessage always
                    // gets non-null text.
                    val address = c.getString(2) ?: ""
                    val body = c.getString(3) ?: ""
                    val date = c.getLong(4)
                    val type = c.getInt(5)
                    val status = c.getInt(6)
                    // Type is checked before status, so the box a row sits in wins: an inbox row
                    // is Received whatever its status, and an outbox or queued row is Sending.
                    // Only the remaining rows look at status: a SENT row with STATUS_COMPLETE
                    // gives Delivered, with STATUS_FAILED gives Failed, and with STATUS_NONE falls
                    // through to Sent.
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
        // At 250 ms per miss the wait lasts at least 2400 × 0.25 s = 600 s, ten minutes. A thrown
        // call, a null bundle or a missing result key all count as not ready yet, and polling goes
        // on.
        repeat(2400) {
            val result = runCatching {
                val uri = buildContentUri(item, "part")
                contentResolver.call(uri, "import_result", null, null)
                    ?.getString("result")
            }.getOrNull()
            if (result != null) return result
            delay(250L)
        }
        // When every attempt misses, the suite_still_restoring text is returned in place of a
        // provider result.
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
            contentResolver.update(uri, values, null, null)
        } catch (e: Throwable) {
        }
    }

    // The backup of every SMS, oldest first: {"app":"seca-messages","messages":[...]}, each
    // message with address, body, date, dateSent, type and read, as restoreBackup reads them.
    fun backupJson(): String {
        val messages = JSONArray()
        // A null cursor leaves the array empty, so the result is still a JSON object, with an
        // empty messages array.
        contentResolver.query(
            Telephony.Sms.CONTENT_URI,
            arrayOf(
                Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE,
                Telephony.Sms.DATE_SENT, Telephony.Sms.TYPE, Telephony.Sms.READ
            ),
            null, null, "date ASC"
        )?.use { c ->
            while (c.moveToNext()) {
                // Read is stored as a JSON boolean made from the 0/1 column, while type stays the
                // raw provider integer.
                messages.put(
                    JSONObject()
                        .put("address", c.getString(0) ?: "")
                        .put("body", c.getString(1) ?: "")
                        .put("date", c.getLong(2))
                        .put("dateSent", c.getLong(3))
                        .put("type", c.getInt(4))
                        .put("read", c.getInt(5) != 0)
                )
            }
        }
        return JSONObject().put("app", "seca-messages").put("messages", messages).toString()
    }

    // The plain export other apps can read: <smses count="n"><sms address body date date_sent
    // type read/>...</smses>, oldest first.
    fun portableXml(): String {
        val out = StringBuilder()
        var count = 0
        contentResolver.query(
            Telephony.Sms.CONTENT_URI,
            arrayOf(
                Telephony.Sms.ADDRESS, Telephony.Sms.BODY, Telephony.Sms.DATE,
                Telephony.Sms.DATE_SENT, Telephony.Sms.TYPE, Telephony.Sms.READ
            ),
            null, null, "date ASC"
        )?.use { c ->
            while (c.moveToNext()) {
                // count rises once per appended element, so the count attribute equals the number
                // of sms elements written.
                count++
                out.append("  <sms address=\"").append(xmlText(c.getString(0)))
                    .append("\" body=\"").append(xmlText(c.getString(1)))
                    .append("\" date=\"").append(c.getLong(2))
                    .append("\" date_sent=\"").append(c.getLong(3))
                    .append("\" type=\"").append(c.getInt(4))
                    .append("\" read=\"").append(c.getInt(5)).append("\" />\n")
            }
        }
        // The prolog and root element are built after the loop because count is known only then;
        // with no rows this gives an empty smses element with count 0.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<smses count=\"$count\">\n$out</smses>\n"
    }

    /**
     * The ampersand is replaced first, because replacing it later would escape the entities made
     * by the other replacements again: a < would end as &amp;lt;. Newlines become &#10; because
     * XML parsers turn a raw newline inside an attribute value into a space. Null becomes an empty
     * string.
     */
    private fun xmlText(value: String?): String =
        (value ?: "").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
            .replace("\"", "&quot;").replace("\n", "&#10;")

    // Writes the backup, encrypted with the passphrase, to uri ("wt" truncates an older file).
    // The passphrase is wiped afterwards, whatever the outcome.
    fun writeEncrypted(passphrase: CharArray, uri: Uri): BackupResult =
        try {
            val data = encryptBackup(backupJson().toByteArray(Charsets.UTF_8), passphrase)
            // A null stream is turned into an IOException so that it reaches the same catch as an
            // encryption or write error.
            contentResolver.openOutputStream(uri, "wt")?.use { it.write(data) }
                ?: throw IOException("no stream for $uri")
            BackupWritten
        } catch (e: Throwable) {
            // Every failure maps to the one auto_write_failed message, and the exception is not
            // passed on.
            BackupFailure(context.getString(R.string.auto_write_failed))
        } finally {
            passphrase.fill('\u0000')
        }

    // The plain export of another app of the suite (its provider's "portable" path) as UTF-8
    // text; null when the provider gives nothing, fails, or the text is blank.
    fun exportPlain(item: ExportItem): String? =
        runCatching {
            contentResolver.openInputStream(buildContentUri(item, "portable"))
                ?.use { String(it.readBytes(), Charsets.UTF_8) }
        }.getOrNull()?.takeIf { it.isNotBlank() }

    // Deletes one SMS row; returns the number of rows removed, 0 when the delete fails.
    fun delete(id: Long): Int =
        runCatching {
            contentResolver.delete(ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id), null, null)
        }.getOrDefault(0)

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
            // DATE is the moment of insertion, while DATE_SENT keeps the given original timestamp,
            // so the two differ when a message is inserted later than it was sent.
            put(Telephony.Sms.DATE,      System.currentTimeMillis())
            put(Telephony.Sms.DATE_SENT, originalTimestamp)
            put(Telephony.Sms.READ,      0)
            put(Telephony.Sms.SEEN,      0)
            put(Telephony.Sms.SUBSCRIPTION_ID, subscriptionId)
        }
        return runCatching {
            // The inbox URI is used in place of a TYPE column; a thrown insert gives null, just as
            // a null from the provider does.
            contentResolver.insert(Telephony.Sms.Inbox.CONTENT_URI, values)
        }.getOrNull()
    }
}
