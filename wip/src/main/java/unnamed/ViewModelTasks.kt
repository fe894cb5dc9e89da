package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

// The suspend bodies MessagesViewModel launches, by the names it calls them.

/** At start: the theme, then the list's labels and conversations. */
suspend fun runLabelsRefresh(viewModel: MessagesViewModel, completion: Any?, kind: Byte): Any? {
    viewModel.loadSettings()
    viewModel.loadLabels()
    viewModel.loadConversations()
    return Unit
}

/** Opens the conversation with [address] on top of the back stack. */
suspend fun runSelectThread(viewModel: MessagesViewModel, threadId: Long, address: String, completion: Any?): Any? {
    viewModel.labelSet.add(Notice(address, ""))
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

/** Kind 1 loads the link keys into the state (MessagesViewModel.ensureLoading). */
suspend fun runRefresh(viewModel: MessagesViewModel, completion: Any?, kind: Int): Any? {
    viewModel.linkDevice()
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
        viewModel.loadLabels()
        viewModel.updateTimestamp()
    }
}
