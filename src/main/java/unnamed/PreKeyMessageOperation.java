/*
 * Reads one field of a PreKeySignalMessage through libsignal's native bindings, chosen by
 * selector. The fields are 0 version, 1 identity key, 2 registration id, 3 pre-key id and 4 signed
 * pre-key id; any other value gives the serialized form.
 */
package unnamed;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.Native;
import org.signal.libsignal.protocol.message.PreKeySignalMessage;

public final class PreKeyMessageOperation implements FilterExceptions.ThrowingNativeOperation {

    public final byte selector;

    public final PreKeySignalMessage message;

    public PreKeyMessageOperation(PreKeySignalMessage message, byte selector) {
        this.selector = selector;
        this.message = message;
    }

    @Override
    public final Object run() throws Exception {
        byte b = this.selector;
        PreKeySignalMessage preKeySignalMessage = this.message;
        switch (b) {
            case 0:
                // Every read goes through guardedMapChecked with the matching native function, so
                // its checked exceptions propagate out of run.
                return preKeySignalMessage.guardedMapChecked(Native::PreKeySignalMessage_GetVersion);
            case 1:
                return preKeySignalMessage.guardedMapChecked(Native::PreKeySignalMessage_GetIdentityKey);
            case 2:
                return preKeySignalMessage.guardedMapChecked(Native::PreKeySignalMessage_GetRegistrationId);
            case 3:
                return preKeySignalMessage.guardedMapChecked(Native::PreKeySignalMessage_GetPreKeyId);
            case 4:
                return preKeySignalMessage.guardedMapChecked(Native::PreKeySignalMessage_GetSignedPreKeyId);
            default:
                return preKeySignalMessage.guardedMapChecked(Native::PreKeySignalMessage_GetSerialized);
        }
    }
}
