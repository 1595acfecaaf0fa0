/*
 * Keeps the state of a suspended ShouldShowLegalPopupInteractor.shouldShowLegalPopup call,
 * including two LocalDateTime values and two objects saved across suspension. On resumption
 * invokeSuspend records the result, marks the label and re-enters shouldShowLegalPopup with null
 * as its first argument and this object as the continuation.
 */
package app.timing;

import java.time.LocalDateTime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
   public int label;
   public Object L$0;
   public Object L$1;
   public LocalDateTime LocalDateTime$0;
   public LocalDateTime LocalDateTime$1;
   public Object result;
   public final ShouldShowLegalPopupInteractor this$0;

   public TimedContinuation(ShouldShowLegalPopupInteractor interactor, Continuation completion) {
      super(completion);
      this.this$0 = interactor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.this$0.shouldShowLegalPopup(null, this);
   }
}
