package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.alriria.messages.R
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * The conversation scaffold's bottom bar: ComposerBar on the draft; typing in a linked conversation
 * tells the peer. Send goes out over the link when the conversation is secure, else as an SMS (from
 * the SIM picked, when several), then the draft and the reply target are cleared; attach picks a
 * photo, the microphone records a voice note once the permission is granted.
 */
class BottomBarContent(
    @JvmField val viewModel: MessagesViewModel,
    @JvmField val canSend: Boolean,
    @JvmField val secure: Boolean,
    @JvmField val pickLauncher: ActivityLauncher,
    @JvmField val context: Context,
    @JvmField val startRecording: Function0<Any?>,
    @JvmField val permissionLauncher: ActivityLauncher,
    @JvmField val draft: MutableState,
    @JvmField val conversation: Conversation,
    @JvmField val title: String,
    @JvmField val recorder: AudioRecordingManager,
    @JvmField val finishRecording: Function0<Any?>,
    @JvmField val replyTarget: MutableState,
    @JvmField val recording: MutableState,
    @JvmField val recordingStartedAt: LongState,
    @JvmField val scheduleDialogOpen: MutableState,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, f: Any?): Any? {
        val composer = c as Composer
        val changed = (f as Number).toInt()
        if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            composer.skipToGroupEnd()
            return Unit
        }
        // The SIMs to choose from (empty with a single SIM), loaded once.
        val sims = StateProducers.produceState(emptyList<Any?>(), Unit, { scope: Any?, cont: Any? ->
            suspend {
                (scope as ProduceStateScope).setValue(coroutineScope {
                    (StatusCoroutine(viewModel, null, 4.toByte()) as suspend (CoroutineScope) -> Any?).invoke(this)
                })
            }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
        }, composer, 0)
        val isRecording = recording.value == true
        // The elapsed time of a recording, moved on every half second while it lasts.
        val elapsed = StateProducers.produceState(0L, isRecording, { scope: Any?, cont: Any? ->
            suspend {
                val state = scope as ProduceStateScope
                state.setValue(0L)
                while (recording.value == true) {
                    state.setValue(System.currentTimeMillis() - recordingStartedAt.longValue)
                    delay(500L)
                }
            }.startCoroutineUninterceptedOrReturn(cont as Continuation<Unit>)
        }, composer, 0)
        val replyTo = replyTarget.value as ChatMessage?
        val replyName = if (replyTo != null && replyTo.isOutgoing) context.getString(R.string.you) else title
        val send = { subscriptionId: Int ->
            val text = draft.value as String
            if (text.isNotBlank()) {
                if (secure) {
                    val key = SmsSender.formatPhoneNumber(context, conversation.address) ?: conversation.address
                    ConversationActions.sendLink(viewModel, conversation.address, TextMessage(UUID.randomUUID().toString(),
                        text, System.currentTimeMillis(), (replyTarget.value as ChatMessage?)?.externalId,
                        DisappearingTimers.get(context).timerFor(key)))
                } else {
                    PlainSmsSender(viewModel.context).send(subscriptionId, conversation.address, text)
                }
                draft.setValue("")
                replyTarget.setValue(null)
            }
        }
        // When the peer was last told of typing: at most every 5 s while the draft changes in a
        // linked conversation (prefs `seca_link`, `typing_indicator`).
        val typingSentAt = composer.rememberedValue().let {
            if (it !== ByteConstants.TWENTY_THREE) it else LongState(0L).also { state -> composer.updateRememberedValue(state) }
        } as LongState
        val onTextChange = { text: Any? ->
            draft.setValue(text)
            val now = System.currentTimeMillis()
            if (secure && (text as String).isNotEmpty() && now - typingSentAt.longValue >= 5000L &&
                viewModel.repository.settings.prefs.getBoolean("typing_indicator", true)) {
                typingSentAt.longValue = now
                ConversationActions.sendLink(viewModel, conversation.address, Typing)
            }
            Unit
        }
        MessageComposablesKt.ComposerBar(
            draft.value as String, onTextChange, canSend, secure,
            { send(-1); Unit }, { scheduleDialogOpen.setValue(true); Unit }, { pickLauncher.launch("image/*", null); Unit },
            replyTo, replyName, { replyTarget.setValue(null); Unit }, isRecording, elapsed.value as Long,
            {
                if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    startRecording.invoke()
                } else {
                    permissionLauncher.launch(Manifest.permission.RECORD_AUDIO, null)
                }
                Unit
            },
            { recorder.release(); recording.setValue(false); Unit }, finishRecording,
            sims.value as List<*>, { sim: Any? -> send((sim as SimCard).subscriptionId); Unit }, composer, 0,
        )
        return Unit
    }
}
