package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The app's own settings (lock, private screen, theme, pinned/archived/spam conversations). */
class PreferenceStore(context: Context) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("seca_settings", Context.MODE_PRIVATE)

    /** A list of strings kept under [key], one per line, in the order written. */
    fun getStrings(key: String): List<String> =
        prefs.getString(key, null)?.split('\n')?.filter { it.isNotEmpty() } ?: emptyList()

    /** Stores [values] under [key], as getStrings reads them. */
    fun putStrings(key: String, values: List<String>) {
        prefs.edit().putString(key, values.joinToString("\n")).apply()
    }
}
