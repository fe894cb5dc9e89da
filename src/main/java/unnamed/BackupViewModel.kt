package unnamed

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/** What restoreBackup works through: the app, its SMS store, and short messages to the user. */
class BackupViewModel(@JvmField val app: Application) {
    @JvmField
    val repository = ContactsSource(app, 1)

    fun getString(id: Int, vararg args: Any?): String = app.getString(id, *args)

    // Shown as a long toast, posted to the main thread whatever thread the restore ends on.
    fun showMessage(text: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(app, text, Toast.LENGTH_LONG).show() }
    }
}
