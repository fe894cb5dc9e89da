package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// To move into ContactsSource once SuspendTask3 compiles: its case 5 holds the code.

/** Adds the restored messages the provider lacks (same address, date and body); returns how many. */
@Suppress("UNCHECKED_CAST")
suspend fun ContactsSource.insertMessages(messages: List<SmsRecord>): Int =
    withContext(Dispatchers.IO, SuspendTask3(this, ArrayList(messages), null, 5) as suspend CoroutineScope.() -> Any?) as Int
