package unnamed;

import org.signal.libsignal.internal.Native;

/** Stands in for the shrunk name of libsignal Username's lambda$new$0: d hashes the username. */
public final class Username {
    private Username() {
    }

    public static byte[] d(String username) {
        return LibsignalLambda.run(() -> Native.Username_Hash(username));
    }
}
