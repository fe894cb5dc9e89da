package unnamed;

/**
 * Stands in for libsignal's org.signal.libsignal.internal.FilterExceptions operation interfaces as
 * the shrinker's merged lambda classes implement them. One Java class can't have the object, long
 * and void run() together, so the object result is run_2 and the long result run_3 (handed to the
 * library as op::run_2, op::run_3); the void run, apply and accept are the library's own.
 */
public final class FilterExceptions {
    private FilterExceptions() {
    }

    public interface ThrowingNativeOperation {
        Object run_2() throws Exception;
    }

    public interface ThrowingNativeLongOperation {
        long run_3() throws Exception;
    }

    public interface ThrowingNativeVoidOperation extends org.signal.libsignal.internal.FilterExceptions.ThrowingNativeVoidOperation {
    }

    public interface ThrowingLongFunction extends org.signal.libsignal.internal.FilterExceptions.ThrowingLongFunction<Object> {
    }

    public interface ThrowingLongConsumer extends org.signal.libsignal.internal.FilterExceptions.ThrowingLongConsumer {
    }
}
