/*
 * Completion node that runs its ThrowableHandler at most once. It uses an Unsafe compare-and-swap
 * on a volatile int flag whose field offset is found when the class loads, and isOnCancelling
 * always returns true.
 */
package unnamed;

public final class OnceCompletionHandler extends CompletionNode {

    public static final long INVOKED_OFFSET;

    private volatile int _invoked$volatile;
    public final ThrowableHandler handler;

    static {
        try {
            // The name string must match the declared field exactly; otherwise class
            // initialization fails through rethrow.
            INVOKED_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(OnceCompletionHandler.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public OnceCompletionHandler(ThrowableHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean isOnCancelling() {
        return true;
    }

    @Override
    public final void handle(Throwable th) {
        // Only the first call flips the flag and runs the handler.
        if (UnsafeAccess.UNSAFE.compareAndSwapInt(this, INVOKED_OFFSET, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, checked or not, be thrown from the static
     * initializer without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
