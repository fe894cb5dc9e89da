package unnamed

import android.content.Context
import android.net.ConnectivityManager

/**
 * The link settings, prefs `seca_link`: whether the link is on, the relays (one URL per line, set
 * by the user; none by default) and the relays that kept our prekey bundle.
 */
class AccountStore(context: Context) {
    @JvmField
    val prefs = context.getSharedPreferences("seca_link", Context.MODE_PRIVATE)

    fun isEnabled(): Boolean = prefs.getBoolean("enabled", false)

    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("enabled", enabled).apply()
    }

    fun relays(): List<String> = lines("relays")

    fun relayUrls(): List<String> = relays()

    fun setRelays(relays: List<String>) {
        prefs.edit().putString("relays", relays.joinToString("\n")).apply()
    }

    /** Each relay gets its own connection. */
    fun getAllowedNumbers(): List<String> = relays()

    /** The relays that accepted our prekey bundle. */
    fun setPublishedPrekeys(relays: List<String>) {
        prefs.edit().putString("kept_relays", relays.joinToString("\n")).apply()
    }

    fun saveRelays(relays: List<String>) = setPublishedPrekeys(relays)

    /** The relays, as the privacy reload reads them. */
    fun entries(): List<String> = relays()

    private fun lines(key: String): List<String> =
        prefs.getString(key, null)?.split('\n')?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

    companion object {
        /** Whether the link has a relay to work through; until then only its keys are made. */
        @JvmStatic
        fun isConfigured(store: AccountStore): Boolean = store.relays().isNotEmpty()
    }
}

/** Whether the device has a connected network; [kind] tells which holder asked. */
class NetworkState(context: Context, @JvmField val kind: Int) {
    private val connectivity = context.getSystemService(ConnectivityManager::class.java)

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivity?.activeNetworkInfo?.isConnected == true

    fun isAvailable(): Boolean = isConnected()

    fun isReady(): Boolean = isConnected()
}
