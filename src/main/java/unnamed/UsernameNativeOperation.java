package unnamed;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.Native;
import org.signal.libsignal.usernames.Username;

/**
 * Mode 0 proves the username and any other mode makes its link. Both receive the same username and
 * bytes.
 */
public final class UsernameNativeOperation implements FilterExceptions.ThrowingNativeOperation {

    public final byte mode;
    public final Username username;
    public final byte[] bytes;

    public UsernameNativeOperation(Username username, byte[] bytes, byte mode) {
        this.mode = mode;
        this.username = username;
        this.bytes = bytes;
    }

    public final Object run() throws Exception {
        switch (this.mode) {
            case 0:
                return Native.Username_Proof(this.username.getUsername(), this.bytes);
            default:
                return Native.UsernameLink_Create(this.username.getUsername(), this.bytes);
        }
    }
}
