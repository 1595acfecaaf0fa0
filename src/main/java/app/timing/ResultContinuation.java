/*
 * Keeps the state of a suspended GetLegalPoliciesConfigInteractor.getLegalPoliciesConfig call: two
 * saved values, the resume label and the latest result. On resumption invokeSuspend records the
 * result, marks the label and calls getLegalPoliciesConfig again with this object as its
 * continuation.
 */
package app.timing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
   public GetLegalPoliciesConfigInteractor L$0;
   public Exception L$1;
   public int label;
   public Object result;
   public final GetLegalPoliciesConfigInteractor this$0;

   public ResultContinuation(GetLegalPoliciesConfigInteractor interactor, Continuation completion) {
      super(completion);
      this.this$0 = interactor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getLegalPoliciesConfig(this);
   }
}
