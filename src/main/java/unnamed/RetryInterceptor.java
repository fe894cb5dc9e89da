package unnamed;

/**
 * Interceptors of merged kinds on the shared HTTP client (DefaultValueFactory kind 4 adds one). The
 * client stand-in (HttpClient) runs no calls, so no interceptor step is run.
 */
public final class RetryInterceptor {
    public final byte kind;

    public RetryInterceptor(byte kind) {
        this.kind = kind;
    }
}
