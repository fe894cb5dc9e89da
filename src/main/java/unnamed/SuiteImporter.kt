/*
 * Reads the encrypted suite from suiteUri, decrypts it with the password on a background
 * dispatcher, and parses the result as JSON whose "app" must be "seca-suite". For each ExportItem
 * that has a part under "parts", it either records that the provider is unavailable, or writes the
 * part as UTF-8 JSON to that item's content URI and waits for the app's import result. Each
 * outcome becomes a line through buildSuiteLine. A run with no lines fails.
 */
package unnamed

import android.net.Uri
import com.alriria.messages.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** Decrypts the suite and hands each part to the matching app; reports per-part results. */
internal class SuiteImporter(
    private val suiteUri: Uri,
    private val password: CharArray,
    private val context: ContactsSource,
) {
    suspend fun run(scope: CoroutineScope): BackupResult {
        val ctx = context.context
        val bytes = try {
            // A null stream or any thrown error both end in the unreadable failure.
            context.contentResolver.openInputStream(suiteUri)?.use { it.readBytes() }
        } catch (_: Throwable) {
            null
        } ?: return password.fill('\u0000').let { BackupFailure(ctx.getString(R.string.suite_unreadable)) }
        // A null result from decryptSuite is reported as a wrong password.
        val plain = withContext(Dispatchers.Default) { decryptSuite(bytes, password) }
            ?: return BackupFailure(ctx.getString(R.string.suite_wrong_password))
        val parts = try {
            JSONObject(plain.toString(Charsets.UTF_8))
        } catch (_: Throwable) {
            return BackupFailure(ctx.getString(R.string.suite_not_suite))
        }
        // optString yields an empty string when "app" is missing, so the check fails then too.
        if (parts.optString("app") != "seca-suite") return BackupFailure(ctx.getString(R.string.suite_not_suite))
        // Without "parts" the loop adds nothing, which ends in the suite_empty failure.
        val partsObj = parts.optJSONObject("parts") ?: JSONObject()

        val lines = mutableListOf<String>()
        for (item in ExportItem.entries) {
            // Items absent from the suite are skipped and produce no line.
            val part = partsObj.optJSONObject(item.key) ?: continue
            if (!context.isProviderAvailable(item)) {
                context.buildSuiteLine(item, ctx.getString(R.string.suite_not_installed))?.let { lines.add(it) }
                continue
            }
            // Write the part to the item's provider, then wait until that app reports its import result.
            val handedOver = runCatching {
                // This is true only when a stream was opened and the write completed. A thrown
                // error gives false.
                context.contentResolver.openOutputStream(
                    ContactsSource.buildContentUri(item, "part"),
                    "w",
                )?.use { it.write(part.toString().toByteArray(Charsets.UTF_8)) } != null
            }.getOrDefault(false)
            val result = if (handedOver) context.waitForImportResult(item) else ctx.getString(R.string.suite_unreachable)
            // A null line from buildSuiteLine is dropped.
            context.buildSuiteLine(item, result)?.let { lines.add(it) }
        }
        return if (lines.isEmpty()) BackupFailure(ctx.getString(R.string.suite_empty)) else BackupSuccess(lines)
    }
}
