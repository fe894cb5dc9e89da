package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.telephony.PhoneNumberUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

// The suspend bodies MessagesViewModel launches, by the names it calls them.

/**
 * At start: the theme, the contacts, then the conversation list, named from the contacts. Each
 * list is read only with its permission; the root loads again once one is granted.
 */
suspend fun runLabelsRefresh(viewModel: MessagesViewModel, completion: Any?, kind: Byte): Any? {
    viewModel.loadSettings()
    if (granted(viewModel, Manifest.permission.READ_CONTACTS)) viewModel.loadConversations()
    if (granted(viewModel, Manifest.permission.READ_SMS)) viewModel.loadLabels()
    return Unit
}

private fun granted(viewModel: MessagesViewModel, permission: String): Boolean =
    viewModel.context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

/** Opens the conversation with [address] on top of the back stack, unless it is already there. */
suspend fun runSelectThread(viewModel: MessagesViewModel, threadId: Long, address: String, completion: Any?): Any? {
    val labels = viewModel.labelSet
    val top = labels.lastOrNull()
    if (top !is Notice || top.recipient != address) {
        labels.add(Notice(address, ""))
    }
    return Unit
}

/** Runs a ContinuationTask kind on [payload] (1: the contacts, 9: the theme). */
private suspend fun runTask(payload: Any, kind: Int): Any? = coroutineScope {
    (ContinuationTask(payload, null, kind.toByte()) as suspend (CoroutineScope) -> Any?).invoke(this)
}

suspend fun runQuery(resolver: ContentResolverWrapper, completion: Any?, kind: Int): List<*> =
    runTask(resolver, kind) as List<*>

suspend fun runLoadSettings(resolver: ContentResolverWrapper, completion: Any?, kind: Int): ThemeSettings =
    runTask(resolver, kind) as ThemeSettings

/**
 * The conversation list: one row per thread, its newest SMS or MMS, newest thread first. An MMS
 * row takes the address of its sender, or of its first recipient when it was sent from here.
 */
suspend fun runLoadLabels(viewModel: MessagesViewModel, completion: Any?, kind: Int): List<Contact> {
    val source = viewModel.settings
    val newest = LinkedHashMap<Long, ChatMessage>()
    for (message in source.getMessages(null, null, "date DESC")) {
        newest.putIfAbsent(message.threadId, message)
    }
    val resolver = source.contentResolver
    val records = LinkedHashMap<Long, MessageRecord>()
    for (record in MessageQueries.query(resolver, null, null, "date DESC")) {
        val sms = newest[record.threadId]
        if (sms == null || sms.timestamp < record.date) records.putIfAbsent(record.threadId, record)
    }
    val recipients = MessageQueries.loadRecipients(resolver, records.values.map { it.id })
    for (record in records.values) {
        val recipient = recipients[record.id] ?: continue
        newest[record.threadId] = record.toMessage(resolver, recipient)
    }
    return newest.values.filter { it.address.isNotEmpty() }.sortedByDescending { it.timestamp }
        .map { Contact(it.address, it.threadId, it.text, it.timestamp, it.isOutgoing) }
}

/**
 * Kind 0 keys the contacts (ContactItem) by each of their numbers, digits and a leading '+' only:
 * the state's conversations map. Kind 1 names the rows of the list (Contact) from that map.
 */
suspend fun runResolveConversations(list: List<*>, viewModel: MessagesViewModel, completion: Any?, kind: Byte): Any? {
    if (kind.toInt() == 0) {
        val byNumber = LinkedHashMap<String, ContactItem>()
        for (item in list as List<ContactItem>) {
            for (phone in item.numbers) byNumber.putIfAbsent(normalizeNumber(phone.number), item)
        }
        return byNumber
    }
    val byNumber = viewModel.stateFlow.value.conversations as? Map<String, ContactItem> ?: return list
    for (row in list as List<Contact>) {
        val item = byNumber[normalizeNumber(row.id)]
            ?: byNumber.entries.firstOrNull { PhoneNumberUtils.compare(it.key, row.id) }?.value
        row.name = item?.displayName
    }
    return list
}

private fun normalizeNumber(number: String): String =
    number.filterIndexed { i, c -> c.isDigit() || (c == '+' && i == 0) }

/**
 * Kind 1 (MessagesViewModel.ensureLoading): the conversation list is loaded again and, while the
 * link is on, its keys, whose fingerprint the link screen shows.
 */
suspend fun runRefresh(viewModel: MessagesViewModel, completion: Any?, kind: Int): Any? {
    if (granted(viewModel, Manifest.permission.READ_SMS)) viewModel.loadLabels()
    if (viewModel.repository.settings.isEnabled()) viewModel.linkDevice()
    return Unit
}

/** Kind 0 checks the Tor proxy and stores its status (StatusCoroutine kind 0). */
suspend fun runSync(viewModel: MessagesViewModel, completion: Any?, kind: Byte): Any? = coroutineScope {
    (StatusCoroutine(viewModel, null, kind) as suspend (CoroutineScope) -> Any?).invoke(this)
}

/** While the link is on: the list and its relative times are refreshed every 30 seconds. */
suspend fun runPoll(viewModel: MessagesViewModel, completion: Any?, kind: Int): Any? {
    while (true) {
        delay(30_000L)
        if (granted(viewModel, Manifest.permission.READ_SMS)) viewModel.loadLabels()
    }
}
