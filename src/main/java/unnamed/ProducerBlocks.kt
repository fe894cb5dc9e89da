/*
 * A coroutine body for the conversation screen, chosen by kind. Each constructor fills first,
 * second and third with what its kind reads. invoke starts the suspend run function with the
 * caller's continuation. Kind 9 reloads messages in a loop driven by a conflated change channel.
 * Kind 10 polls a player into a progress value, and any other kind reads a clip's duration off the
 * main thread.
 */
@file:Suppress("UNCHECKED_CAST")
package unnamed

import android.content.Context
import android.database.ContentObserver
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.provider.Telephony
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Producers and effects of the conversation screen, by [kind]: 9 loads the conversation's messages
 * (its SMS/MMS thread, through ThreadMessagesLoader, and its link messages) into the produced
 * state, and again on each change; 10 moves a voice clip's progress (0 to 1) while it plays; 11
 * reads a voice clip's duration in milliseconds.
 */
class ProducerBlocks private constructor(
    @JvmField val kind: Byte,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 9: first is the view model and second the conversation; the completion argument is not
     * kept.
     */
    constructor(viewModel: MessagesViewModel, conversation: Conversation, completion: Any?, kind: Byte) :
        this(kind, viewModel, conversation, null)

    /**
     * Kind 11 path: only the clip's uri is kept, in first.
     */
    constructor(uri: String, completion: Any?, kind: Byte) : this(kind, uri, null, null)

    /**
     * Kind 10: the playing flag, the player holder and the progress state go to first, second and
     * third.
     */
    constructor(playing: State, player: MutableState, progress: FloatState, completion: Any?, kind: Byte) :
        this(kind, playing, player, progress)

    /**
     * Starts run without a dispatcher, on the caller's continuation. The result is either
     * COROUTINE_SUSPENDED or the finished value, as Compose's effect machinery expects.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? =
        suspend { run(scope) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun run(scope: Any?) {
        when (kind.toInt()) {
            9 -> {
                val viewModel = first as MessagesViewModel
                val conversation = second as Conversation
                val loader = ThreadMessagesLoader(viewModel.settings, conversation.id, null, 0)
                // Loaded again whenever the provider tells of a change: a message sent, received or deleted.
                val changed = Channel<Unit>(Channel.CONFLATED)
                // With a null handler, onChange arrives on a binder thread. trySend on the
                // conflated channel never blocks, and a burst of changes collapses into one
                // pending reload.
                val observer = object : ContentObserver(null) {
                    override fun onChange(selfChange: Boolean) {
                        changed.trySend(Unit)
                    }
                }
                val context = viewModel.context
                val resolver = context.contentResolver
                // notifyForDescendants is true, so changes to single message rows under either URI
                // also wake the loop.
                resolver.registerContentObserver(Telephony.Sms.CONTENT_URI, true, observer)
                resolver.registerContentObserver(Telephony.MmsSms.CONTENT_URI, true, observer)
                // The link messages of the number (kept under its E.164 form) are joined in by time.
                val key = SmsSender.formatPhoneNumber(context, conversation.address) ?: conversation.address
                // Launched in the produce scope, so link-store changes trigger the same reload. It
                // is cancelled in finally, together with the observer.
                val linkChanges = (scope as ProduceStateScope).launch { LinkStore.changes.collect { changed.trySend(Unit) } }
                try {
                    while (true) {
                        scope.value = withContext(Dispatchers.IO) {
                            // The loader is a suspend lambda called by hand with this block's
                            // continuation, and it yields the thread's messages.
                            val thread = suspendCoroutineUninterceptedOrReturn<Any?> { loader.invoke(this, it) } as List<ChatMessage>
                            val store = LinkStore(context)
                            // The peer's reaction and ours to each message, kept beside it.
                            val reactions = store.db.query("messages", arrayOf("id", "their_reaction", "my_reaction"),
                                "number = ?", arrayOf(key), null, null, null).use { c ->
                                buildMap { while (c.moveToNext()) put(c.getString(0), c.getString(1) to c.getString(2)) }
                            }
                            // reactions has no entry for a message with no row, so both of its
                            // reactions stay null.
                            val link = store.messages(key).map { linkMessage(context, conversation, it, reactions[it.id]) }
                            // With no link messages the thread list is used exactly as loaded.
                            // Otherwise both lists are merged and ordered by timestamp.
                            if (link.isEmpty()) thread else (thread + link).sortedBy { it.timestamp }
                        }
                        // Waits for the next change. When the producer is cancelled, it throws
                        // here, so finally runs.
                        changed.receive()
                    }
                } finally {
                    linkChanges.cancel()
                    resolver.unregisterContentObserver(observer)
                }
            }
            10 -> {
                val playing = first as State
                val player = second as MutableState
                val progress = third as FloatState
                // Polls every 100 ms while playing is true. The loop ends on the first check after
                // playback stops, and the last progress value stays.
                while (playing.value == true) {
                    val mediaPlayer = player.value as MediaPlayer?
                    if (mediaPlayer != null && mediaPlayer.duration > 0) {
                        progress.value = mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration
                    }
                    delay(100L)
                }
            }
            else -> {
                val uri = first as String
                (scope as ProduceStateScope).value = withContext(Dispatchers.IO) {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(uri)
                        // A missing or non-numeric duration field yields 0.
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
                    } catch (e: RuntimeException) {
                        0L
                    } finally {
                        // The retriever is released on every path, the failing ones included.
                        retriever.release()
                    }
                }
            }
        }
    }
}

/** A link message as the conversation shows it: its media file as a photo or voice note, the peer's reaction. */
private fun linkMessage(context: Context, conversation: Conversation, message: LinkMessage, reactions: Pair<String?, String?>?): ChatMessage {
    // There is a file path only when the message has a mime type, so the !! uses below run only
    // with one present.
    val file = message.mimeType?.let { LinkMediaStaging(context).fileFor(message.number, message.id, it).path }
    // The hash is masked to an unsigned 32-bit value and subtracted from -1, so the id runs from
    // -1 to -4294967296: a hash of 0 gives -1, and -1 gives -4294967296. Mime types that are
    // neither image nor audio leave both media fields null.
    return ChatMessage(
        -1L - (message.number + "/" + message.id).hashCode().toLong().and(0xffffffffL), conversation.id,
        conversation.address, message.body, message.at, MessageStatus.valueOf(message.state.name), message.id,
        message.replyTo, file?.takeIf { message.mimeType!!.startsWith("image/") },
        file?.takeIf { message.mimeType!!.startsWith("audio/") }, true, reaction = reactions?.first, myReaction = reactions?.second, expiresAt = message.expiresAt,
    )
}
