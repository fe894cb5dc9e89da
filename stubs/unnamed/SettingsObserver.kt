package unnamed

import android.database.ContentObserver
import android.os.Handler

/** Stands in for the content observer of the animator-scale flow: each change of the setting signals the channel. */
class SettingsObserver(handler: Handler?, private val source: ContentSource) : ContentObserver(handler) {
    override fun onChange(selfChange: Boolean) {
        source.trySend(Unit)
    }
}
