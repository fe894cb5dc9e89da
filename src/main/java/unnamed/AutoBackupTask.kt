/*
 * Runs one automatic backup: it reads the chosen folder from preferences, checks that the folder
 * tree is still reachable and decrypts the stored passphrase. It then writes an encrypted backup
 * into a subfolder and prunes old ones. If the portable option is set, it also writes one plain
 * export per available provider into a second subfolder. Each early failure returns through
 * BackupFiles.fail with a string resource message. A full run stamps last_run, clears last_failure
 * and returns the names written.
 */
package unnamed

import android.content.Context
import android.provider.DocumentsContract
import androidx.core.content.edit
import androidx.core.net.toUri
import com.alriria.messages.R
import java.time.LocalDateTime
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun autoBackupTask(appContext: Context): BackupResult {
    val context = appContext.applicationContext
    val store = AutoBackupStore(context)
    val prefs = store.prefs

    // A missing folder preference stops the run before any file access.
    val folderUri = prefs.getString("folder", null)?.toUri()
        ?: return BackupFiles.fail(store, 
            context.getString(R.string.auto_no_folder), null)

    val resolver = context.contentResolver
    // Probe the granted tree to make sure the folder is still reachable
    val rootDocId = runCatching {
        val id = DocumentsContract.getTreeDocumentId(folderUri)
        val probe = resolver.query(
            DocumentsContract.buildChildDocumentsUriUsingTree(folderUri, id),
            arrayOf("document_id"), null, null, null)
        probe?.close()
        id
    }.getOrNull() ?: return BackupFiles.fail(store,
        context.getString(R.string.auto_folder_gone), null)

    // The stored phrase is a 12-byte IV followed by the AES-GCM ciphertext
    val passphrase = runCatching {
        val blob = prefs.getString("phrase", null) ?: return@runCatching null
        val bytes = Base64Codec.decode(Base64Codec.decoder, blob)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, AutoBackupStore.getOrCreateKey(),
            GCMParameterSpec(128, bytes, 0, 12))
        // GCM checks the 128-bit tag in doFinal, so a wrong key or altered blob throws, and
        // runCatching maps that to the no-passphrase failure.
        val plain = cipher.doFinal(bytes, 12, bytes.size - 12)
        String(plain, Charsets.UTF_8).toCharArray()
    }.getOrNull() ?: return BackupFiles.fail(store,
        context.getString(R.string.auto_no_passphrase), null)

    // The same timestamp names the encrypted file and every portable file of this run.
    val stamp = LocalDateTime.now().format(BackupFiles.stampFormatter)
    val written = mutableListOf<String>()

    val backupDir = BackupFiles.createFolder(resolver, folderUri, rootDocId,
        context.getString(R.string.auto_folder_complete))

    if (backupDir == null) {
        return BackupFiles.fail(store,
            context.getString(R.string.auto_folder_failed), passphrase)
    }

    val encryptedName = "seca-$stamp.seca"
    val encryptedUri = BackupFiles.createFile(resolver, folderUri, backupDir,
        "application/octet-stream", encryptedName)
    if (encryptedUri == null) {
        return BackupFiles.fail(store,
            context.getString(R.string.auto_write_failed), passphrase)
    }

    val encryptedSource = ContactsSource(context, 1)
    val writeResult = withContext(Dispatchers.IO) {
        encryptedSource.writeEncrypted(passphrase, encryptedUri)
    }
    when (writeResult) {
        is BackupFailure -> {
            // The partly written document is deleted, and a failure to delete it is ignored.
            runCatching {
                DocumentsContract.deleteDocument(resolver, encryptedUri)
            }
            return BackupFiles.fail(store, writeResult.message, null)
        }
        is BackupWritten -> written.add(encryptedName)
    }

    // Pruning runs only after a successful encrypted write, with a limit from the keep preference,
    // 7 by default.
    BackupFiles.pruneOld(resolver, folderUri, backupDir,
        prefs.getInt("keep", 7))

    if (prefs.getBoolean("portable", false)) {
        val portableDir = BackupFiles.createFolder(
            resolver, folderUri, rootDocId,
            context.getString(R.string.auto_folder_portable))
        if (portableDir != null) {
            val portableSource = ContactsSource(context, 1)
            val count = portableSource.getAvailableProviders().size
            for (provider in portableSource.getAvailableProviders()) {
                val payload = withContext(Dispatchers.IO) {
                    portableSource.exportPlain(provider) }
                    ?: continue
                val fileName = "${provider.name}-$stamp.${provider.extension}"
                val mime = when (provider.extension) {
                    "vcf" -> "text/vcard"
                    "xml" -> "text/xml"
                    else -> "application/octet-stream"
                }
                val uri = BackupFiles.createFile(resolver, folderUri, portableDir,
                    mime, fileName) ?: continue
                val ok = runCatching {
                    // Mode "wt" truncates existing content; a null stream or any write exception
                    // counts as failure, and the created document is then deleted.
                    resolver.openOutputStream(uri, "wt")?.use {
                        it.write(payload.toByteArray(Charsets.UTF_8)); true } ?: false
                }.getOrDefault(false)
                if (ok) written.add(fileName)
                else runCatching { DocumentsContract.deleteDocument(resolver, uri) }
            }
            // Keep the same number of runs as the encrypted backups, one file per provider
            val portableKeep = prefs.getInt("keep", 7) * count.coerceAtLeast(1)
            // With keep 7 and three providers the limit is 21; with no providers coerceAtLeast
            // keeps it at 7.
            BackupFiles.pruneOld(resolver, folderUri, portableDir, portableKeep)
        }
    }

    // Reached only when the encrypted backup succeeded; portable export problems neither stop the
    // run nor record a failure.
    prefs.edit { putLong("last_run", System.currentTimeMillis()) }
    prefs.edit { remove("last_failure") }
    return BackupCompleted(written)
}
