package unnamed;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.usernames.Username;

/**
 * Mode 0 calls Username.g and any other mode calls Username.a. Both receive the same username and
 * bytes.
 */
public final class UsernameNativeOperation implements FilterExceptions.ThrowingNativeOperation {

    public final byte mode;
    public final Username username;
    public final byte[] bytes;

    public UsernameNativeOperation(Username username, byte[] bArr, byte b) {
        this.mode = b;
        this.username = username;
        this.bytes = bArr;
    }

    public final Object run_2() {
        switch (this.mode) {
            case 0:
                return Username.g(this.username, this.bytes);
            default:
                return Username.a(this.username, this.bytes);
        }
    }
}
