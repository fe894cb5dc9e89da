package unnamed;

import java.net.URI;

/** Stands in for okhttp's HttpUrl: the server's address. */
public final class ServerUri {
    public final String url;

    public ServerUri(String url) {
        this.url = url;
    }

    public final URI toUri() {
        return URI.create(url);
    }
}
