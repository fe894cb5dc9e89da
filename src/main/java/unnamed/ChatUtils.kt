package unnamed

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Ids a chat is known by outside the app: its notification and its launcher shortcut. */
object ChatUtils {
    /** Removes the notification posted under the chat's id. */
    @JvmStatic
    fun cancelNotification(context: Context, id: Long) {
        NotificationManagerCompat.from(context).cancel(id.toInt())
    }

    /** The id of the chat's long-lived shortcut. */
    @JvmStatic
    fun shortcutId(id: Long, key: String): String = "chat_${id}_$key"

    /** The correction added to the clock's seconds in event times: [TimeOffset.seconds]. */
    val clockOffsetSeconds: Long get() = TimeOffset.seconds
}
