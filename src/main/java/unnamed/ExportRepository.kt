package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads messages out of the SMS provider for an export; source is the content source it reads through. */
class ExportRepository(@JvmField val source: ContactsSource) {

    /** The messages of account (an address) dated startTime or later, oldest first. */
    suspend fun export(startTime: Long, accountName: String, source: ContactsSource): List<ChatMessage> =
        withContext(Dispatchers.IO) {
            source.getMessages("address = ? AND date >= ?", arrayOf(accountName, startTime.toString()), "date ASC")
        }
}
