package unnamed;

import java.time.Instant;

import org.signal.libsignal.internal.Native;
import org.signal.libsignal.protocol.ServiceId;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCommitment;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCredentialRequest;

/**
 * Stands in for the shrunk name of libsignal ServerZkProfileOperations'
 * lambda$issueExpiringProfileKeyCredential$0: b issues the credential with the server params handle.
 */
public final class ServerZkProfileOperations {
    private ServerZkProfileOperations() {
    }

    public static byte[] b(byte[] random, ProfileKeyCredentialRequest request, ServiceId.Aci aci, ProfileKeyCommitment commitment, Instant expiration, long serverParams) {
        return LibsignalLambda.run(() -> Native.ServerSecretParams_IssueExpiringProfileKeyCredentialDeterministic(serverParams, random, request.getInternalContentsForJNI(), aci.toServiceIdFixedWidthBinary(), commitment.getInternalContentsForJNI(), expiration.getEpochSecond()));
    }
}
