package unnamed;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.protocol.message.PreKeySignalMessage;

/**
 * selector chooses which PreKeySignalMessage call runs. The message is fixed at construction.
 */
public final class PreKeyMessageOperation implements FilterExceptions.ThrowingNativeOperation {

    public final byte selector;

    public final PreKeySignalMessage message;

    public PreKeyMessageOperation(PreKeySignalMessage preKeySignalMessage, byte b) {
        this.selector = b;
        this.message = preKeySignalMessage;
    }

    @Override
    public final Object run_2() {
        byte b = this.selector;
        PreKeySignalMessage preKeySignalMessage = this.message;
        switch (b) {
            case 0:
                return PreKeySignalMessage.e(preKeySignalMessage);
            case 1:
                return PreKeySignalMessage.k(preKeySignalMessage);
            case 2:
                return PreKeySignalMessage.h(preKeySignalMessage);
            case 3:
                return PreKeySignalMessage.o(preKeySignalMessage);
            case 4:
                return PreKeySignalMessage.c(preKeySignalMessage);
            // Every selector other than 0 to 4 ends here, including negative byte values.
            default:
                return PreKeySignalMessage.j(preKeySignalMessage);
        }
    }
}
