/*
 * Runs one of three coroutine bodies picked by kind. Each is started by invoke, which builds a
 * fresh instance through create and calls invokeSuspend with a successful Unit. Kind 0 copies
 * settings from the store and preferences into the view model's state flow, starts follow-up work
 * and relaunches a refresh job. Kind 1 writes enabled as 1 or 0 to the "black" column inside an
 * IO-dispatcher task and may suspend there. Other kinds copy the selected text to the platform
 * clipboard. In kinds 1 and 2, flag marks the resume step, so entering invokeSuspend again after a
 * suspension only rethrows a failure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers

import android.content.ContentValues
import android.content.SharedPreferences

/**
 * Behaviour depends on kind. 0 reloads privacy settings into the conversation state. 1 writes the
 * enabled value to the "black" column. Any other kind acts on an TextFieldSelectionManager manager.
 */
class PrivacyUpdateCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {

  @JvmField val kind: Byte
  /**
   * Holds a MessagesViewModel for kinds 0 and 1 and a TextFieldSelectionManager otherwise; the
   * casts in create and invokeSuspend throw ClassCastException on a mismatch.
   */
  @JvmField val conversation: Any?
  @JvmField var flag: Boolean
  @JvmField val enabled: Boolean

  constructor(
    completion: Continuation<Any?>?,
    conversation: MessagesViewModel,
    flag: Boolean,
    enabled: Boolean
  ) : super(2, completion) {
    kind = 0
    this.conversation = conversation
    this.flag = flag
    this.enabled = enabled
  }

  constructor(
    conversation: Any?,
    enabled: Boolean,
    completion: Continuation<Any?>?,
    kind: Byte
  ) : super(2, completion) {
    this.kind = kind
    this.conversation = conversation
    this.enabled = enabled
    flag = false
  }

  /**
   * Rebuilds a fresh instance so no resume state carries over between starts: kinds 1 and 2 get
   * flag reset to false, kind 0 copies it, and value is ignored.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val completion = completion as Continuation<Any?>
    return when (kind.toInt()) {
      0 -> PrivacyUpdateCoroutine(completion, conversation as MessagesViewModel, flag, enabled)
      1 -> PrivacyUpdateCoroutine(conversation as MessagesViewModel, enabled, completion, 1)
      else -> PrivacyUpdateCoroutine(conversation as TextFieldSelectionManager, enabled, completion, 2)
    }
  }

  /**
   * Kinds 1 and 2 pass back invokeSuspend's result, which can be COROUTINE_SUSPENDED; kind 0 never
   * suspends and always yields Unit.
   */
  override fun invoke(scope: Any?, completion: Any?): Any? {
    val unit = Unit
    return when (kind.toInt()) {
      0 -> {
        (create(scope, completion as Continuation<Any?>) as PrivacyUpdateCoroutine).invokeSuspend(Result.success(unit))
        unit
      }
      1 -> (create(scope, completion as Continuation<Any?>) as PrivacyUpdateCoroutine).invokeSuspend(Result.success(unit))
      else -> (create(scope, completion as Continuation<Any?>) as PrivacyUpdateCoroutine).invokeSuspend(Result.success(unit))
    }
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED
    val i = if (enabled) 1 else 0
    val unit = Unit
    when (kind.toInt()) {
      0 -> {
        result.getOrThrow()
        val conv = conversation as MessagesViewModel
        val shouldLoad = !conv.loadingFlag

        // loadingFlag is set here and never cleared in this class, so once it is set, later calls
        // skip straight to the refresh relaunch below.
        if (shouldLoad) {
          conv.loadingFlag = true
          val repo = conv.repository
          val stateFlow = conv.stateFlow
          var store: AccountStore
          var prefs: SharedPreferences

          // Compare-and-set retry: if another writer replaces the state between the read and
          // compareAndSet, the settings are read again and applied to the newer state rather than
          // overwriting it. Missing preferences read as true for read_receipts and
          // typing_indicator and false for use_tor.
          do {
            val current = stateFlow.value
            val state = current as ConversationState
            val updater = state.settings
            store = repo.settings
            prefs = store.prefs
            val read = store.isEnabled()
            val limit = store.entries()
            val readReceipts = prefs.getBoolean("read_receipts", true)
            val typingIndicator = prefs.getBoolean("typing_indicator", true)
            val useTor = prefs.getBoolean("use_tor", false)

            val updated = state.copy(
              settings = updater.copy(
                drawText = read,
                showResultsList = limit,
                showNewConversationInput = readReceipts,
                showNewDirectMessageInput = typingIndicator,
                autoLockEnabled = useTor
              )
            )

          } while (!stateFlow.compareAndSet(current, updated))

          if (store.isEnabled()) {
            conv.startPolling()
            if (prefs.getBoolean("use_tor", false)) {
              conv.startSync()
            }
            if (AccountStore.isConfigured(store)) {
              conv.ensureLoading()
            } else {
              conv.viewModelScope.launch(block = LinkDeviceTask(conv, null, 1) as suspend CoroutineScope.() -> Unit)
            }
          }
        }

        // The earlier refresh job is cancelled before the new one is stored, so refreshJob refers
        // to the latest launch.
        val job = conv.refreshJob
        job?.cancel(null)
        conv.refreshJob = conv.viewModelScope.launch(block = RefreshActiveLinksTask(null, conv, enabled, flag) as suspend CoroutineScope.() -> Unit)

        return unit
      }
      1 -> {
        if (flag) {
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val dao = (conversation as MessagesViewModel).contentResolverB
          // Marks the resume step so the next call only finishes.
          flag = true
          val values = ContentValues()
          values.put("black", i)
          // The task is started with this object as its continuation, so when the IO write
          // finishes it resumes here with flag already true; if it finishes without suspending,
          // control falls through to return Unit.
          if (suspend { withContext(Dispatchers.IO, SuspendTask2(dao, values, null, 17) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
            return suspended
          }
        }
        return unit
      }
      else -> {
        val manager = conversation as TextFieldSelectionManager
        if (flag) {
          result.getOrThrow()
        } else {
          result.getOrThrow()
          var text: AnnotatedText? = null
          // Nothing is taken from a password-transformed field, nor when TextRangeHelpers.c
          // returns true for the current range.
          if (!TextRangeHelpers.c(manager.l().b) && manager.f !is PasswordTransformation) {
            text = f01.selectedText(manager.l())
            // When enabled, the selected text is taken first; then manager.c receives a value
            // whose range runs from end to end, and the handle state becomes None.
            if (i != 0) {
              val end = TextRangeHelpers.e(manager.l().b)
              val value = TextFieldSelectionManager.b(manager.l().a, PackedTextRange.e(end, end))
              manager.c.invoke(value)
              manager.r(HandleState.None)
            }
          }
          if (text != null) {
            val clipboard = manager.h
            if (clipboard != null) {
              val entry = ym1.toClipEntry(text)
              flag = true
              (clipboard as AndroidClipboard).nativeClipboard.manager().setPrimaryClip(entry.clipData)
            }
          }
        }
        return unit
      }
    }
  }
}
