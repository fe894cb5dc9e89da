package unnamed

import android.content.Context

/** The app's key in the conversation state (its package name). */
class AppKey(@JvmField val key: String)

object AppKeys {
    fun forApp(context: Context): String = context.packageName
}
