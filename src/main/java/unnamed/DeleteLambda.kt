package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The run-now row of the auto-backup settings: runs the backup once, with the running dialog
 * shown meanwhile, then shows the result and the new last-run time.
 */
class DeleteLambda(
    @JvmField val scope: CoroutineScope,
    @JvmField val running: MutableState,
    @JvmField val context: Context,
    @JvmField val store: AutoBackupStore,
    @JvmField val result: MutableState,
    @JvmField val lastRun: MutableState,
) : () -> Unit {
    override fun invoke() {
        if (running.value == true) return
        running.value = true
        scope.launch {
            val outcome = try {
                withContext(Dispatchers.IO) { autoBackupTask(context) }
            } finally {
                running.value = false
            }
            lastRun.value = store.prefs.getLong("last_run", 0L)
            result.value = outcome
        }
    }
}
