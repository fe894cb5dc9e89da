/*
 * Holds the suspend state of SuspendingHandler.handle. When resumed, invokeSuspend saves the
 * result, then calls handle again with this object so it can continue from label.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final SuspendingHandler owner;
    public Object result;
    public int label;
    public Object result1;
    public String tag;
    public HandlerState continuation;

    public SuspendContinuation2(SuspendingHandler owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as one being resumed.
        this.label |= Integer.MIN_VALUE;
        // Re-enter the suspending method with this continuation
        return this.owner.handle(null, this);
    }
}
