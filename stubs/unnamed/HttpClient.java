package unnamed;

import java.net.Proxy;
import java.util.Collections;
import java.util.List;

/** Stands in for okhttp's OkHttpClient: a fixed configuration taken from a builder; newBuilder starts a copy. */
public final class HttpClient {
    public final List interceptors;
    public final int timeout;
    public final int interval;
    public final Proxy proxy;
    public final Object cache;

    public HttpClient(RequestBuilder builder) {
        this.interceptors = Collections.unmodifiableList(DurationFactory.copyOf(builder.interceptors));
        this.timeout = builder.timeout;
        this.interval = builder.interval;
        this.proxy = builder.proxy;
        this.cache = builder.cache;
    }

    public final RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder();
        builder.interceptors.addAll(interceptors);
        builder.timeout = timeout;
        builder.interval = interval;
        builder.proxy = proxy;
        builder.cache = cache;
        return builder;
    }
}
