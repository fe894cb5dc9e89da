/*
 * Stores up to four operands and a time value, and through kind serves three libsignal callback
 * shapes. apply(long) handles kind 1 and otherwise the profile credential path, run_2 returns a
 * value for kinds 2 and 3 and otherwise a session encrypt, and run handles kind 0 and otherwise a
 * session process. The typed constructors fix kind; the two general ones take it as a byte. Each
 * branch casts the stored objects back to the types it expects, so a constructor's kind and
 * operand order must match the branch that will run.
 */
package unnamed;

import java.io.Serializable;
import java.time.Instant;
import java.util.List;

import org.signal.libsignal.internal.Native;
import org.signal.libsignal.internal.NativeHandleGuard;
import org.signal.libsignal.metadata.SealedSessionCipher;
import org.signal.libsignal.protocol.ServiceId;
import org.signal.libsignal.protocol.SessionBuilder;
import org.signal.libsignal.protocol.SessionCipher;
import org.signal.libsignal.zkgroup.GenericServerSecretParams;
import org.signal.libsignal.zkgroup.ServerPublicParams;
import org.signal.libsignal.zkgroup.calllinks.CallLinkPublicParams;
import org.signal.libsignal.zkgroup.calllinks.CreateCallLinkCredentialPresentation;
import org.signal.libsignal.zkgroup.groups.GroupSecretParams;
import org.signal.libsignal.zkgroup.groups.UuidCiphertext;
import org.signal.libsignal.zkgroup.groupsend.GroupSendEndorsementsResponse;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCommitment;
import org.signal.libsignal.zkgroup.profiles.ProfileKeyCredentialRequest;

/**
 * Runs one of several libsignal native calls, chosen by {@code kind}, over the captured operands.
 */
public final class LibsignalNativeCall implements FilterExceptions.ThrowingNativeVoidOperation, FilterExceptions.ThrowingLongFunction, FilterExceptions.ThrowingNativeOperation {

    /**
     * 1 and 4 are set by the typed constructors; any other value comes from a general constructor
     * and is matched only by the switch in the method that gets called.
     */
    public final byte kind;
    public final Object operand1;
    public final Object operand2;
    /**
     * Holds an Instant for most kinds, but kind 3 in run_2 casts it to long[], which is why it is
     * typed Serializable.
     */
    public final Serializable timestamp;
    public final Object operand3;
    public final Object operand4;

    /**
     * For kind 1 the Aci goes into operand3 and the group params into operand4, matching the casts
     * in apply.
     */
    public LibsignalNativeCall(GroupSendEndorsementsResponse response, List list, ServiceId.Aci aci, Instant instant, GroupSecretParams params) {
        this.kind = 1;
        this.operand1 = response;
        this.operand2 = list;
        this.operand3 = aci;
        this.timestamp = instant;
        this.operand4 = params;
    }

    @Override
    public Object apply(long j) {
        byte b = this.kind;
        Object fourth = this.operand4;
        Object third = this.operand3;
        Object second = this.operand2;
        Object first = this.operand1;
        Serializable serializable = this.timestamp;
        switch (b) {
            case 1:
                // The Instant reaches native code as whole epoch seconds, so fractions of a second
                // are dropped.
                return LibsignalLambda.run(() -> Native.GroupSendEndorsementsResponse_ReceiveAndCombineWithServiceIds(((GroupSendEndorsementsResponse) first).getInternalContentsForJNI(), ServiceId.toConcatenatedFixedWidthBinary((List) second), ((ServiceId.Aci) third).toServiceIdFixedWidthBinary(), ((Instant) serializable).getEpochSecond(), ((GroupSecretParams) fourth).getInternalContentsForJNI(), j));
            default:
                // The kind 4 constructor stores the bytes in operand2 and the request in operand1,
                // so this call gets them in that order.
                return ServerZkProfileOperations.b((byte[]) second, (ProfileKeyCredentialRequest) first, (ServiceId.Aci) third, (ProfileKeyCommitment) fourth, (Instant) serializable, j);
        }
    }

    @Override
    public Object run_2() {
        byte b = this.kind;
        Object fourth = this.operand4;
        Object third = this.operand3;
        Object second = this.operand2;
        Object first = this.operand1;
        Serializable serializable = this.timestamp;
        switch (b) {
            case 2:
                // The server public params are accessed through guardedMapChecked, which supplies
                // the native params value used as the last argument.
                return LibsignalLambda.run(() -> ((ServerPublicParams) second).guardedMapChecked(params -> Native.GroupSendEndorsementsResponse_ReceiveAndCombineWithCiphertexts(((GroupSendEndorsementsResponse) first).getInternalContentsForJNI(), UuidCiphertext.serializeAndConcatenate((List) third), ((UuidCiphertext) fourth).getInternalContentsForJNI(), ((Instant) serializable).getEpochSecond(), params)));
            case 3:
                // Passes the cipher, a lambda name and the operands to LibsignalLambda.call; here
                // both the second operand and the time slot are long arrays.
                return LibsignalLambda.call((SealedSessionCipher) first, "lambda$multiRecipientEncrypt$2", (long[]) second, (long[]) serializable, (List) third, (NativeHandleGuard) fourth);
            default:
                // libsignal 0.86.5's lambda takes one guard fewer: the last guard is left out.
                return LibsignalLambda.call((SessionCipher) first, "lambda$encrypt$0", (byte[]) second, (NativeHandleGuard) third, (Instant) serializable);
        }
    }

    /**
     * General constructor: kind is explicit and the Instant is stored in the timestamp slot.
     */
    public LibsignalNativeCall(Object obj, Object obj2, Object obj3, Object obj4, Instant instant, byte b) {
        this.kind = b;
        this.operand1 = obj;
        this.operand2 = obj2;
        this.operand3 = obj3;
        this.operand4 = obj4;
        this.timestamp = instant;
    }

    @Override
    public void run() {
        byte b = this.kind;
        Serializable serializable = this.timestamp;
        Object fourth = this.operand4;
        Object third = this.operand3;
        Object second = this.operand2;
        Object first = this.operand1;
        switch (b) {
            case 0:
                // Checks the call-link presentation against the given bytes, the time in epoch
                // seconds and both parameter sets; there is no return value.
                LibsignalLambda.run(() -> Native.CreateCallLinkCredentialPresentation_Verify(((CreateCallLinkCredentialPresentation) first).getInternalContentsForJNI(), (byte[]) second, ((Instant) serializable).getEpochSecond(), ((GenericServerSecretParams) third).getInternalContentsForJNI(), ((CallLinkPublicParams) fourth).getInternalContentsForJNI()));
                return;
            default:
                // libsignal 0.86.5's lambda takes one guard fewer: the last guard is left out.
                LibsignalLambda.call((SessionBuilder) first, "lambda$process$0", (NativeHandleGuard) second, (NativeHandleGuard) third, (Instant) serializable);
                return;
        }
    }

    /**
     * General constructor that takes any Serializable for the time slot, which kind 3 needs for
     * its long array.
     */
    public LibsignalNativeCall(Object obj, Object obj2, Serializable serializable, Object obj3, Object obj4, byte b) {
        this.kind = b;
        this.operand1 = obj;
        this.operand2 = obj2;
        this.timestamp = serializable;
        this.operand3 = obj3;
        this.operand4 = obj4;
    }

    /**
     * Fixes kind 4 and places the bytes and the request in the slots that apply's default branch
     * reads.
     */
    public LibsignalNativeCall(byte[] bArr, ProfileKeyCredentialRequest profileKeyCredentialRequest, ServiceId.Aci aci, ProfileKeyCommitment profileKeyCommitment, Instant instant) {
        this.kind = 4;
        this.operand2 = bArr;
        this.operand1 = profileKeyCredentialRequest;
        this.operand3 = aci;
        this.operand4 = profileKeyCommitment;
        this.timestamp = instant;
    }
}
