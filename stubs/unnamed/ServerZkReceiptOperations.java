package unnamed;

import org.signal.libsignal.internal.Native;
import org.signal.libsignal.zkgroup.receipts.ReceiptCredentialPresentation;

/**
 * Stands in for the shrunk name of libsignal ServerZkReceiptOperations'
 * lambda$verifyReceiptCredentialPresentation$1: a verifies with the server params handle.
 */
public final class ServerZkReceiptOperations {
    private ServerZkReceiptOperations() {
    }

    public static void a(ReceiptCredentialPresentation presentation, long serverParams) {
        LibsignalLambda.run(() -> Native.ServerSecretParams_VerifyReceiptCredentialPresentation(serverParams, presentation.getInternalContentsForJNI()));
    }
}
