package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.alriria.messages.R

/** The text a link message shows in its notification: the body, or what kind of media it is. */
object LinkNotifications {
    @JvmStatic
    fun build(context: Context, message: LinkMessage): CharSequence = when {
        message.mimeType == null -> message.body
        message.mimeType.startsWith("audio/") -> context.getString(R.string.preview_voice)
        else -> context.getString(R.string.preview_photo)
    }
}

/** Where tapping a link notice leads: the app, opened on the conversation when one is named. */
object LinkIntents {
    @JvmStatic
    fun keyChanged(context: Context): PendingIntent = open(context, 1, null)

    @JvmStatic
    fun linkStopped(context: Context): PendingIntent = open(context, 2, null)

    @JvmStatic
    fun conversation(context: Context, number: String): PendingIntent = open(context, number.hashCode(), number)

    private fun open(context: Context, requestCode: Int, number: String?): PendingIntent {
        val intent = Intent().setClassName(context, "com.alriria.messages.MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (number != null) intent.setAction("com.alriria.messages.OPEN_CONVERSATION").putExtra("address", number)
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}

/** When the service fetches missed events itself instead of waiting for them live. */
object LinkPolicy {
    @JvmStatic
    fun shouldPoll(settings: AccountStore): Boolean = settings.isEnabled() && settings.relays().isNotEmpty()
}

/**
 * Housekeeping every 30 s: removes link messages whose disappearing time has passed, with their
 * media, and forgets typing signals older than 10 s.
 */
class LinkHeartbeat(private val context: Context) {
    fun check() {
        val now = System.currentTimeMillis()
        val store = LinkStore(context)
        val staging = LinkMediaStaging(context)
        store.db.query("messages", arrayOf("id", "number", "mime"), "expires_at > 0 AND expires_at <= ?", arrayOf(now.toString()), null, null, null).use { c ->
            while (c.moveToNext()) {
                c.getString(2)?.let { staging.fileFor(c.getString(1), c.getString(0), it).delete() }
            }
        }
        if (store.db.delete("messages", "expires_at > 0 AND expires_at <= ?", arrayOf(now.toString())) > 0) {
            LinkStore.changes.tryEmit(Unit)
        }
        TypingState.typing.value.filterValues { now - it > 10_000 }.keys.takeIf { it.isNotEmpty() }?.let { stale ->
            TypingState.typing.value = TypingState.typing.value - stale
        }
    }
}
