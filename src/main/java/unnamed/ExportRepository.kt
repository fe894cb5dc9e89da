package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads what an export or a send takes from the providers; source is the resolver picked files are read through. */
class ExportRepository(@JvmField val source: ContentResolverWrapper) {

    /** The messages of account (an address) dated startTime or later, oldest first. */
    suspend fun export(startTime: Long, accountName: String, source: ContactsSource): List<ChatMessage> =
        withContext(Dispatchers.IO) {
            source.getMessages("address = ? AND date >= ?", arrayOf(accountName, startTime.toString()), "date ASC")
        }
}
