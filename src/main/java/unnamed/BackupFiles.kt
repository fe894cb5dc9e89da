package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.provider.DocumentsContract
import java.time.format.DateTimeFormatter

/** Files of the automatic backup in the folder tree the user granted (storage access framework). */
object BackupFiles {

    /** The time stamp in file names; it sorts as the time does. */
    @JvmField
    val stampFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd-HHmmss")

    /**
     * Ends a run: the passphrase is wiped, the message kept as "last_failure" for the settings
     * screen, and returned as the run's result.
     */
    @JvmStatic
    fun fail(store: AutoBackupStore, message: String, passphrase: CharArray?): BackupFailure {
        passphrase?.fill('\u0000')
        store.prefs.edit().putString("last_failure", message).apply()
        return BackupFailure(message)
    }

    /** The document id of the folder [name] under [parentId], made when missing; null on failure. */
    @JvmStatic
    fun createFolder(resolver: ContentResolver, treeUri: Uri, parentId: String, name: String): String? =
        runCatching {
            children(resolver, treeUri, parentId).firstOrNull { it.name == name && it.folder }?.id
                ?: DocumentsContract.createDocument(
                    resolver, DocumentsContract.buildDocumentUriUsingTree(treeUri, parentId),
                    DocumentsContract.Document.MIME_TYPE_DIR, name,
                )?.let { DocumentsContract.getDocumentId(it) }
        }.getOrNull()

    /** A new empty file in the folder [parentId]; null when it cannot be made. */
    @JvmStatic
    fun createFile(resolver: ContentResolver, treeUri: Uri, parentId: String, mime: String, name: String): Uri? =
        runCatching {
            DocumentsContract.createDocument(
                resolver, DocumentsContract.buildDocumentUriUsingTree(treeUri, parentId), mime, name,
            )
        }.getOrNull()

    /** Keeps the [keep] newest files of the folder and deletes the others; errors are ignored. */
    @JvmStatic
    fun pruneOld(resolver: ContentResolver, treeUri: Uri, folderId: String, keep: Int) {
        runCatching {
            val files = children(resolver, treeUri, folderId).filter { !it.folder }
                .sortedWith(compareByDescending<Child> { it.modified }.thenByDescending { it.name })
            for (old in files.drop(keep.coerceAtLeast(0))) {
                runCatching {
                    DocumentsContract.deleteDocument(resolver, DocumentsContract.buildDocumentUriUsingTree(treeUri, old.id))
                }
            }
        }
    }

    private class Child(val id: String, val name: String, val folder: Boolean, val modified: Long)

    private fun children(resolver: ContentResolver, treeUri: Uri, parentId: String): List<Child> {
        val list = ArrayList<Child>()
        resolver.query(
            DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentId),
            arrayOf(
                DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE, DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            ),
            null, null, null,
        )?.use { c ->
            while (c.moveToNext()) {
                list.add(
                    Child(
                        c.getString(0), c.getString(1) ?: "",
                        c.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR, c.getLong(3),
                    ),
                )
            }
        }
        return list
    }
}
