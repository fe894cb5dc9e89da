package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// To move into ContactsSource once SuspendTask3 compiles: its cases 5 and default hold the code.

/** The plain export of a suite app, read from its provider's "portable" path; null for none. */
@Suppress("UNCHECKED_CAST")
suspend fun ContactsSource.exportPlain(item: ExportItem): String? =
    withContext(Dispatchers.IO, SuspendTask3(this, item, null, 11) as suspend CoroutineScope.() -> Any?) as String?

/** Adds the restored messages the provider lacks (same address, date and body); returns how many. */
@Suppress("UNCHECKED_CAST")
suspend fun ContactsSource.insertMessages(messages: List<SmsRecord>): Int =
    withContext(Dispatchers.IO, SuspendTask3(this, ArrayList(messages), null, 5) as suspend CoroutineScope.() -> Any?) as Int
