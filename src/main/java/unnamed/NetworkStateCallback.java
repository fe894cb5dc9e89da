package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import kotlin.jvm.functions.Function1;

/** The network callback behind a connectivity flow: onConnected hears true when a network comes up, false when it is lost. */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Function1 onConnected;

    public NetworkStateCallback(Function1 onConnected) {
        this.onConnected = onConnected;
    }

    @Override
    public void onAvailable(Network network) {
        onConnected.invoke(Boolean.TRUE);
    }

    @Override
    public void onLost(Network network) {
        onConnected.invoke(Boolean.FALSE);
    }
}
