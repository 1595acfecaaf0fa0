/*
 * Continuation object for PromotionInfoProvider.getPromotionInfo. Its public fields keep that
 * method's intermediate values between suspensions, and resuming calls the method again with this
 * same object.
 */
package app.exercise;

import app.consent.state.SolteBexSettings;
import app.onboarding11.User;

import java.time.LocalDate;
import java.time.LocalDateTime;

public final class DateTimeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public int resultFlags;
   public final PromotionInfoProvider invoker;
   public User repository;
   public PromotionInfoProvider binder;
   public SolteBexSettings pending;
   public LocalDateTime dateTime;
   public LocalDate date;

   public DateTimeContinuation(final PromotionInfoProvider provider, final kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.invoker = provider;
   }

   @Override
   public final Object invokeSuspend(final Object value) {
      // The resumed value is stored before the method is entered again, so it is already in result
      // when getPromotionInfo runs.
      this.result = value;
      // marks the call as resumed before re-entering the suspend function
      this.resultFlags |= Integer.MIN_VALUE;
      return this.invoker.getPromotionInfo(this);
   }
}
