package unnamed

import com.alriria.messages.R

/**
 * The other apps of the suite whose data a suite backup carries: the key of their part in the
 * suite file, the authority of their backup provider (paths "part" and "portable"), their name
 * and the file extension of their portable export.
 */
enum class ExportItem(
    @JvmField val key: String,
    @JvmField val authority: String,
    @JvmField val labelResId: Int,
    @JvmField val extension: String,
) {
    Contacts("contacts", "com.alriria.contacts.suite", R.string.suite_contacts, "vcf"),
    Calls("calls", "com.alriria.dialer.suite", R.string.suite_calls, "xml");

    companion object {
        @JvmField val all: List<ExportItem> = entries
    }
}
