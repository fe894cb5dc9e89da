/*
 * Resumes ContactLinkManager.handleLinkResponse after a suspension: invokeSuspend stores the
 * resumed value in result, sets the top bit of label and re-enters that method with this
 * continuation and placeholder arguments.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ContactLinkManager owner;

   public SuspendContinuation(ContactLinkManager owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleLinkResponse(null, null, false, this);
   }
}
