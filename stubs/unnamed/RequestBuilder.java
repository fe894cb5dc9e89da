package unnamed;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Stands in for okhttp's OkHttpClient.Builder: interceptors, call timeout and ping interval (ms), proxy, cache. */
public final class RequestBuilder {
    public final List interceptors = new ArrayList();
    public int timeout;
    public int interval;
    public Proxy proxy;
    public Object cache;
}
