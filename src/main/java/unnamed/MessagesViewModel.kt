/*
 * Holds the messages screen's whole UI state in one MutableStateFlow of ConversationState,
 * published read-only as uiState. Loaders fetch on Dispatchers.IO, post-process on
 * Dispatchers.Default, then merge their results into the state. Every write is a compare-and-set
 * retry loop over ConversationState.copyOf, so writers in different coroutines never overwrite
 * each other's fields. The job fields let repeated calls skip or replace work that is already
 * running, and the init block must assign every field before it launches the first labels refresh.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.messages.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Arrays

class MessagesViewModel(application: Application) : ApplicationHolder(application) {

    /**
     * Checked by ensureLoading so that only one refresh runs at a time.
     */
    var refreshJob: Job? = null
    var loadingFlag: Boolean = false
    var syncJob: Job? = null
    /**
     * Checked by startPolling in the same way, so repeated calls share one polling job.
     */
    var pollJob: Job? = null
    var errorJob: Job? = null
    /**
     * Cancelled by each new search call, so at most one search is writing hits.
     */
    var searchJob: Job? = null

    /** The application, as the Java tasks read it. */
    @JvmField val context: Context = application

    val appTag: AppKey

    val settings: ContactsSource

    val contentResolverA: ContentResolverWrapper

    val contentResolverB: ContentResolverWrapper

    val prefsStore: PreferenceStore

    /**
     * The single source of UI state; each writer rereads value and retries when compareAndSet
     * fails, so an update that lands between the read and the set is kept rather than lost.
     */
    @JvmField val stateFlow: MutableStateFlow<ConversationState>

    val uiState: StateFlow<ConversationState>

    /**
     * Starts with Filter.DefaultFilter as its only entry, and removeLastEntry never removes that
     * last one.
     */
    @JvmField val labelSet: LabelSet

    val repository: ContactLinkManager

    /**
     * Second preference store; the pinned, archived and spam lists are read from here.
     */
    @JvmField val prefsStoreB: PreferenceStore

    @JvmField val clock: TaggedHolder

    @JvmField val notifier: Notifier

    /**
     * Order matters: appTag and the theme from prefsStore must exist before the initial state is
     * built, and the coroutine is launched last because runLabelsRefresh receives this view model.
     */
    init {
        val key = AppKeys.forApp(application)
        appTag = AppKey(key)
        settings = ContactsSource(application, 0.toByte())
        val contentResolver = application.contentResolver
        contentResolverA = ContentResolverWrapper(contentResolver)
        val contentResolver1 = application.contentResolver
        contentResolverB = ContentResolverWrapper(contentResolver1)
        prefsStore = PreferenceStore(application)
        val prefs = prefsStore.prefs
        // Reads the same "palette" and "black" keys that loadSettings writes, so a persisted theme
        // is restored on the next start; palette is null and black is false when nothing was
        // saved.
        val palette = prefs.getString("palette", null)
        val black = prefs.getBoolean("black", false)
        val theme = ThemeSettings(19, palette, black)
        val none = EmptyItems
        val fallback = ThemeFallback
        val updater = StateUpdater(false, none, fallback, null, null, false, true, true, false, false, null)
        val paletteDefault = PaletteDefault
        stateFlow = MutableStateFlow(
            ConversationState(appTag, false, none, none, null, theme, "", none, paletteDefault, paletteDefault, none, 0L, updater),
        )
        uiState = stateFlow.asStateFlow()
        val filters = arrayOf(Filter.DefaultFilter)
        val labels = LabelSet()
        labels.addAll(filters.asList())
        labelSet = labels
        repository = ContactLinkManager(application)
        prefsStoreB = PreferenceStore(application as Context)
        clock = TaggedHolder(application)
        notifier = Notifier(application)
        // Fire-and-forget first load of labels, tied to viewModelScope and cancelled with the view
        // model.
        viewModelScope.launch {
            runLabelsRefresh(this@MessagesViewModel, null, 0.toByte())
        }
    }

    /**
     * Never empties the set: with size 3 it removes index 2, while with size 1 it does nothing.
     */
    fun removeLastEntry() {
        if (labelSet.size > 1) {
            labelSet.removeAt(labelSet.lastIndex)
        }
    }

    fun selectThread(l: Long, s: String) {
        viewModelScope.launch {
            runSelectThread(this@MessagesViewModel, l, s, null)
        }
    }

    /**
     * The query runs on IO and resolving runs on Default; the list and its resolved form are then
     * stored in one update, so readers never see one without the other.
     */
    suspend fun loadConversations(): Any? {
        val list = withContext(Dispatchers.IO) {
            runQuery(contentResolverA, null, 1)
        }
        val resolved = withContext(Dispatchers.Default) {
            runResolveConversations(list, this@MessagesViewModel, null, 0.toByte())
        }
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(
                    value,
                    ConversationState.copyOf(value, null, list, resolved, null, null, null, null, null, null, null, null, 8167),
                )) {
                break
            }
        }
        return Unit
    }

    /**
     * The loaded list, the pinned strings, the archived and spam sets and the clock time go into
     * one compare-and-set, so they always change together.
     */
    suspend fun loadLabels(): Any? {
        val list = withContext(Dispatchers.IO) {
            runLoadLabels(this@MessagesViewModel, null, 3)
        }
        withContext(Dispatchers.Default) {
            runResolveConversations(list, this@MessagesViewModel, null, 1.toByte())
        }
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(
                    value,
                    ConversationState.copyOf(
                        value,
                        list,
                        null,
                        null,
                        null,
                        null,
                        prefsStoreB.getStrings("pinned"),
                        ListsUtil.toSet(prefsStoreB.getStrings("archived")),
                        ListsUtil.toSet(prefsStoreB.getStrings("spam")),
                        null,
                        clock.now(),
                        null,
                        5241,
                    ),
                )) {
                break
            }
        }
        return Unit
    }

    /**
     * The theme is loaded on IO and saved to preferences only when persist is set; then it
     * replaces the theme held in the state.
     */
    suspend fun loadSettings(): Any? {
        val theme = withContext(Dispatchers.IO) {
            runLoadSettings(contentResolverB, null, 9)
        }
        val store = prefsStore
        if (theme.persist) {
            val prefs = store.prefs
            val editor = prefs.edit()
            val palette = theme.palette
            // Removing rather than storing null makes the init block's getString fall back to its
            // null default.
            if (palette == null) {
                editor.remove("palette")
            } else {
                editor.putString("palette", palette)
            }
            editor.putBoolean("black", theme.black)
            // apply commits the edits in memory at once and writes them to disk in the background.
            editor.apply()
        }
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(
                    value,
                    ConversationState.copyOf(value, null, null, null, theme, null, null, null, null, null, null, null, 8159),
                )) {
                break
            }
        }
        return Unit
    }

    /**
     * A finished or cancelled refreshJob is not active, so the next call starts a new refresh.
     */
    fun ensureLoading() {
        val existing = refreshJob
        if (existing != null && existing.isActive) {
            return
        }
        refreshJob = viewModelScope.launch {
            runRefresh(this@MessagesViewModel, null, 1)
        }
    }

    /**
     * The preference lists are reread on each retry, so the value that is finally set matches what
     * the store holds at that moment.
     */
    fun clearFilters() {
        while (true) {
            val value = stateFlow.value
            val store = prefsStoreB
            if (stateFlow.compareAndSet(
                    value,
                    ConversationState.copyOf(
                        value,
                        null,
                        null,
                        null,
                        null,
                        null,
                        store.getStrings("pinned"),
                        ListsUtil.toSet(store.getStrings("archived")),
                        ListsUtil.toSet(store.getStrings("spam")),
                        null,
                        null,
                        null,
                        7295,
                    ),
                )) {
                break
            }
        }
    }

    /**
     * Only the timestamp changes, to the time returned by clock.now().
     */
    fun updateTimestamp() {
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(
                    value,
                    ConversationState.copyOf(value, null, null, null, null, null, null, null, null, null, clock.now(), null, 6143),
                )) {
                break
            }
        }
    }

    /**
     * Runs on IO and the job is not kept, so repeated calls each start a new sync.
     */
    fun startSync() {
        viewModelScope.launch(Dispatchers.IO) {
            runSync(this@MessagesViewModel, null, 0.toByte())
        }
    }

    /**
     * Returns true after storing the loaded key's fingerprint in the link state, or false after
     * storing a formatted error text there; in both cases the other link flags are written as
     * false.
     */
    suspend fun linkDevice(): Boolean {
        // Any exception thrown by loadKeys, or by the cast to LinkKeys, becomes a failure result
        // instead of leaving this method.
        val result = runCatching { repository.loadKeys() as LinkKeys }
        val error = result.exceptionOrNull()
        if (error == null) {
            val keys = result.getOrThrow()
            while (true) {
                val value = stateFlow.value
                if (stateFlow.compareAndSet(
                        value,
                        ConversationState.copyOf(
                            value,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            StateUpdater.copyOf(
                                value.linkState,
                                false,
                                null,
                                null,
                                keys.fingerprint.value as String,
                                null,
                                false,
                                false,
                                false,
                                false,
                                false,
                                null,
                                2023,
                            ),
                            4095,
                        ),
                    )) {
                    break
                }
            }
            return true
        }
        while (true) {
            val value = stateFlow.value
            val linkState = value.linkState
            var message = error.message
            // A missing message becomes "", so the format argument is never null; for example, an
            // exception with no message yields the resource text with an empty argument.
            if (message == null) {
                message = ""
            }
            if (stateFlow.compareAndSet(
                    value,
                    ConversationState.copyOf(
                        value,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        StateUpdater.copyOf(
                            linkState,
                            false,
                            null,
                            null,
                            null,
                            formatString(R.string.link_keys_unavailable, message),
                            false,
                            false,
                            false,
                            false,
                            false,
                            null,
                            2031,
                        ),
                        4095,
                    ),
                )) {
                break
            }
        }
        return false
    }

    /**
     * The varargs are copied and spread again into getString, so any number of format arguments is
     * passed through.
     */
    fun formatString(resId: Int, vararg args: Any?): String {
        val argsCopy = Arrays.copyOf(args, args.size)
        val string = getApplication<Application>().getString(resId, *argsCopy)
        return string
    }

    fun showToast(s: String) {
        // A duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(getApplication<Application>(), s, 1).show()
    }

    fun startPolling() {
        val existing = pollJob
        if (existing != null && existing.isActive) {
            return
        }
        pollJob = viewModelScope.launch {
            runPoll(this@MessagesViewModel, null, 2)
        }
    }

    /**
     * The list's search: the 50 newest messages holding [query] become the state's hits. A newer
     * query replaces a running search; an empty one ends the search.
     */
    fun search(query: String) {
        // The old search is cancelled first, so its late result cannot replace the hits of the new
        // query.
        searchJob?.cancel()
        while (true) {
            val value = stateFlow.value
            if (stateFlow.compareAndSet(
                    value,
                    ConversationState.copyOf(value, null, null, null, null, query, null, null, null, emptyList<Any>(), null, null, 7103),
                )) {
                break
            }
        }
        // isBlank also treats whitespace-only queries as empty: the query is stored and the hits
        // are cleared, but no search starts.
        if (query.isBlank()) {
            return
        }
        searchJob = viewModelScope.launch {
            // SuspendTask2 does the lookup with the query and the contacts source on IO, and its
            // result is cast to a List of hits.
            val hits = withContext(Dispatchers.IO, SuspendTask2(query, settings, null, 11) as suspend CoroutineScope.() -> Any?) as List<*>
            // withContext is cancellable, so a job that a newer query has cancelled stops before
            // it gets here and writes no hits.
            while (true) {
                val value = stateFlow.value
                if (stateFlow.compareAndSet(
                        value,
                        ConversationState.copyOf(value, null, null, null, null, null, null, null, null, hits, null, null, 7167),
                    )) {
                    break
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun postNotice(viewModel: MessagesViewModel, str: String) {
            viewModel.viewModelScope.launch {
                runPostNotice(viewModel, str, "", null, 0.toByte())
            }
        }
    }

}
