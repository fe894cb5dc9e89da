package unnamed

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.alriria.messages.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The password dialogs of the backup screen: kind 0 encrypts the backup with the password and
 * writes it to [uri] (FileSaveCoroutine 1); kind 1 restores the backup at [uri] (restoreBackup); kind 2
 * restores the whole-suite backup at [uri] (SuiteImporter) and shows its result.
 * The dialog closes first; the password is wiped once used.
 */
class BackupPasswordHandler(
    @JvmField val viewModel: MessagesViewModel,
    @JvmField val uri: Uri,
    @JvmField val pending: MutableState,
    @JvmField val kind: Byte,
) : (CharArray) -> Unit {
    override fun invoke(password: CharArray) {
        pending.value = null
        val backup = BackupViewModel(viewModel.getApplication())
        viewModel.viewModelScope.launch {
            if (kind.toInt() == 2) {
                backup.showMessage(SuiteImporter(uri, password, ContactsSource(viewModel.getApplication(), 1)).run(this).detail)
                return@launch
            }
            if (kind.toInt() == 1) {
                restoreBackup(backup, password, uri)
                return@launch
            }
            val data = withContext(Dispatchers.IO) {
                try {
                    encryptBackup(backup.repository.backupJson().toByteArray(Charsets.UTF_8), password)
                } finally {
                    password.fill('\u0000')
                }
            }
            @Suppress("UNCHECKED_CAST")
            val saved = withContext(Dispatchers.IO, FileSaveCoroutine(viewModel, uri, data, null, 1) as suspend CoroutineScope.() -> Any?) == true
            backup.showMessage(backup.getString(if (saved) R.string.backup_saved else R.string.backup_not_saved))
        }
    }
}
