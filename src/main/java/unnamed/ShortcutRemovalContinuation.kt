/*
 * Runs two suspend bodies, chosen by variant, that remove a chat's traces. Variant 0 deletes the
 * chat and variant 1 clears its messages. Each then runs a key-based cleanup task on
 * Dispatchers.IO and cancels the chat's notification. The two constructors differ only in
 * parameter order, which is how each sets its variant. create copies the captured chat values into
 * a fresh instance of the same variant, invoke starts it with unit, and state records which
 * suspending step to resume after.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withContext

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import android.content.pm.ShortcutManager

class ShortcutRemovalContinuation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume label: 0 on entry, 1 after the store call and 2 after the IO cleanup. Any other value
     * throws IllegalStateException.
     */
    @JvmField
    var state: Byte = 0

    @JvmField
    val variant: Byte

    /**
     * In variant 1 a negative id skips clearChat and the notification, leaving only the key-based
     * cleanup.
     */
    @JvmField
    val chatId: Long

    @JvmField
    val controller: ChatController

    /**
     * May be null. The IO cleanup is then skipped, and variant 0 builds the shortcut id with an
     * empty string instead.
     */
    @JvmField
    val chatKey: String?

    constructor(chatId: Long, controller: ChatController, chatKey: String?, b: Continuation<Any?>?) : super(2, b) {
        this.variant = 1
        this.chatId = chatId
        this.controller = controller
        this.chatKey = chatKey
    }

    constructor(controller: ChatController, chatId: Long, chatKey: String?, b: Continuation<Any?>?) : super(2, b) {
        this.variant = 0
        this.controller = controller
        this.chatId = chatId
        this.chatKey = chatKey
    }

    /**
     * The receiver scope is ignored, and only the captured chat values carry over into the new
     * instance.
     */
    override fun create(o: Any?, b: Continuation<*>): Continuation<Unit> {
        val b = b as Continuation<Any?>
        when (variant.toInt()) {
            0 -> {
                val id = chatId
                val key = chatKey
                return ShortcutRemovalContinuation(controller, id, key, b)
            }
            else -> {
                val owner = controller
                val key = chatKey
                return ShortcutRemovalContinuation(chatId, owner, key, b)
            }
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val unit = Unit
        val scope = o as CoroutineScope
        val completion = o1 as Continuation<Any?>
        return when (variant.toInt()) {
            0 -> (create(scope, completion) as ShortcutRemovalContinuation).invokeSuspend(Result.success(unit))
            else -> (create(scope, completion) as ShortcutRemovalContinuation).invokeSuspend(Result.success(unit))
        }
    }

    public override fun invokeSuspend(o: Result<Any?>): Any? {
        val unit: Any = Unit
        var key = chatKey
        val suspended = COROUTINE_SUSPENDED
        val owner = controller
        val id = chatId
        when (variant.toInt()) {
            0 -> {
                // Deletes the chat, cleans up its data, then drops its notification and shortcut.
                val label = state.toInt()
                // Label 2 resumes after the cleanup and goes straight to the notification and
                // shortcut step. Label 1 resumes after deleteChat and still has to run the
                // cleanup.
                if (label == 2) {
                    o.getOrThrow()
                } else {
                    if (label == 1) {
                        o.getOrThrow()
                    } else if (label == 0) {
                        o.getOrThrow()
                        val store = owner.chatStore
                        state = 1
                        if (suspend { store.deleteChat(id) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Cleanup runs on Dispatchers.IO and only when a chat key is known.
                    if (key != null) {
                        val cleanup = ChatCleanupTask(owner, key, null, 0.toByte())
                        state = 2
                        if (suspend { withContext(Dispatchers.IO, cleanup as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // This point is reached after label 2, or directly when there is no key or the
                // cleanup did not suspend.
                val context = owner.context
                if (key == null) {
                    key = ""
                }
                ChatUtils.cancelNotification(context, id)
                val systemService = context.getSystemService(ShortcutManager::class.java)
                if (systemService != null) {
                    try {
                        // The shortcut id comes from ChatUtils.shortcutId with the id and the key,
                        // and only that one shortcut is removed.
                        systemService.removeLongLivedShortcuts(listOf(ChatUtils.shortcutId(id, key)))
                    } catch (e: Throwable) {
                        // Removing the shortcut is best effort.
                    }
                }
                return unit
            }
            else -> {
                // Clears the chat's messages, drops its notification, then clears its data.
                val label = state.toInt()
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            o.getOrThrow()
                            return unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    o.getOrThrow()
                    // Reached when clearChat suspended. The notification is cancelled here, as on
                    // the non-suspending path below, so it is cancelled once either way.
                    ChatUtils.cancelNotification(owner.context, id)
                } else {
                    o.getOrThrow()
                    if (id >= 0L) {
                        val store = owner.chatStore
                        state = 1
                        if (suspend { store.clearChat(id) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                        ChatUtils.cancelNotification(owner.context, id)
                    }
                }
                // Without a key the body ends after clearing, with no IO cleanup.
                if (key == null) {
                    return unit
                }
                val clear = ChatClearTask(owner, key, null, 0.toByte())
                state = 2
                // ChatClearTask runs on Dispatchers.IO. A suspension resumes at label 2, which returns
                // unit.
                if (suspend { withContext(Dispatchers.IO, clear as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) !== suspended) {
                    return unit
                }
                return suspended
            }
        }
    }
}
