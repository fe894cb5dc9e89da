package unnamed

import android.content.Context
import android.content.pm.PackageManager
import java.net.Proxy

/** Whether the Tor proxy can carry the link's traffic. */
enum class ProxyState { Ready, NotInstalled, NotRunning }

/** Looks for the Tor app that serves the local SOCKS proxy. */
class ProxyHolder(private val context: Context) {
    fun isInstalled(): Boolean = try {
        context.packageManager.getPackageInfo(TOR_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        const val TOR_PACKAGE = "org.torproject.android"

        /** Set from the `use_tor` setting; read once by the shared HTTP client. */
        @JvmStatic
        @Volatile
        var useTor = false

        @JvmField
        val proxy: Lazy<Proxy> = lazy { TorConfig(useTor).proxy }
    }
}
