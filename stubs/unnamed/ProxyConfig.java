package unnamed;

import java.net.Proxy;
import java.net.ProxySelector;

/** Stands in for okhttp's Address as the route selector reads it: server, explicit proxy (or null), proxy selector. */
public final class ProxyConfig {
    public final ServerUri serverUri;
    public final Proxy proxy;
    public final ProxySelector proxySelector;

    public ProxyConfig(ServerUri serverUri, Proxy proxy, ProxySelector proxySelector) {
        this.serverUri = serverUri;
        this.proxy = proxy;
        this.proxySelector = proxySelector;
    }
}
