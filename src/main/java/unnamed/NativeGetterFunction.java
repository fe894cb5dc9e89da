/*
 * Multi-purpose function object that implements three functional interfaces plus a set of static
 * throw helpers. The long-argument apply treats its argument as a native handle and, based on
 * kind, returns the matching libsignal Native getter result for a pre-key message, sender
 * certificate or sender key distribution message. The object-argument apply and applyAsDouble
 * ignore kind: one returns a constant, the other its input. Each static helper concatenates its
 * message parts in argument order and throws, so none of them returns normally.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;
import java.util.function.Function;

import org.signal.libsignal.internal.FilterExceptions;
import org.signal.libsignal.internal.Native;

public final class NativeGetterFunction implements FilterExceptions.ThrowingLongFunction, DoubleUnaryOperator, Function {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Selects the native getter in apply(long); kinds not listed in that switch, including the 5
     * set by the token constructor, fall to the default case.
     */
    public final byte kind;

    public NativeGetterFunction(final ConstructionToken token) {
        this.kind = 5;
    }

    public NativeGetterFunction(final byte kind) {
        this.kind = kind;
    }

    /**
     * Appends the number after the text, so (3, "bad index ") throws IllegalStateException with
     * message "bad index 3".
     */
    public static void throwIllegalStateWithNumber(final int i, final String s) {
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(i);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Joins the text and the two values with no separator, so ("x=", 1, 2) gives "x=12".
     */
    public static void throwIllegalStateWithPair(final String s, final Object o, final Object o2) {
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(o);
        sb.append(o2);
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Only s and o form the message; t is kept as the exception's cause.
     */
    public static void throwRuntimeWithCause(final String s, final Object o, final Throwable t) {
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(o);
        throw new RuntimeException(sb.toString(), t);
    }

    public static void throwIllegalArgumentWithPair(final String s, final Object o, final Object o2) {
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(o);
        sb.append(o2);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Delegates to the pair helper, so s2 is appended as the second value.
     */
    public static void failStateWithValues(final String s, final Object o, final String s2) {
        throwIllegalStateWithPair(s, o, s2);
    }

    public static void failArgumentWithValues(final String s, final Object o, final String s2) {
        throwIllegalArgumentWithPair(s, o, s2);
    }

    public static void throwIllegalArgument() {
        throw new IllegalArgumentException();
    }

    /**
     * Same as the pair form with a third value appended, again with no separator.
     */
    public static void throwIllegalArgumentWithTriple(final String s, final Object o, final Object o2, final Object o3) {
        final StringBuilder sb = new StringBuilder();
        sb.append(s);
        sb.append(o);
        sb.append(o2);
        sb.append(o3);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Returns CompletionResult.INSTANCE for any input, including null.
     */
    @Override
    public final Object apply(final Object o) {
        return CompletionResult.INSTANCE;
    }

    /**
     * Identity mapping: every input, including NaN, is returned unchanged.
     */
    @Override
    public final double applyAsDouble(final double n) {
        return n;
    }

    /**
     * The kind groups are 0-3 for PreKeySignalMessage, 16-24 for SenderCertificate and 25-28 for
     * SenderKeyDistributionMessage getters; n is passed straight through as the native handle.
     */
    @Override
    public final Object apply(final long n) throws Exception {
        switch (this.kind) {
            case 0: {
                return Native.PreKeySignalMessage_GetSignedPreKeyId(n);
            }
            case 1: {
                return Native.PreKeySignalMessage_GetIdentityKey(n);
            }
            case 2: {
                return Native.PreKeySignalMessage_GetVersion(n);
            }
            case 3: {
                return Native.PreKeySignalMessage_GetSerialized(n);
            }
            case 16: {
                return Native.SenderCertificate_GetCertificate(n);
            }
            case 17: {
                return Native.SenderCertificate_GetSignature(n);
            }
            case 18: {
                return Native.SenderCertificate_GetSenderUuid(n);
            }
            case 19: {
                return Native.SenderCertificate_GetExpiration(n);
            }
            case 20: {
                return Native.SenderCertificate_GetSerialized(n);
            }
            case 21: {
                return Native.SenderCertificate_GetSenderE164(n);
            }
            case 22: {
                return Native.SenderCertificate_GetKey(n);
            }
            case 23: {
                return Native.SenderCertificate_GetServerCertificate(n);
            }
            case 24: {
                return Native.SenderCertificate_GetDeviceId(n);
            }
            case 25: {
                return Native.SenderKeyDistributionMessage_GetDistributionId(n);
            }
            case 26: {
                return Native.SenderKeyDistributionMessage_GetSignatureKey(n);
            }
            case 27: {
                return Native.SenderKeyDistributionMessage_GetChainKey(n);
            }
            case 28: {
                return Native.SenderKeyDistributionMessage_GetSerialized(n);
            }
            // Covers every kind not matched above, returning the distribution message's iteration
            // getter result.
            default: {
                return Native.SenderKeyDistributionMessage_GetIteration(n);
            }
        }
    }
}
