package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The shared HTTP client (DefaultValueFactory kind 13), made on first use. */
public final class ClientHolder {
    public static final Lazy instance = LazyKt.lazy(new DefaultValueFactory((byte) 13));

    private ClientHolder() {
    }
}
