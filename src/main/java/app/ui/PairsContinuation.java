/*
 * Keeps the state of a suspended PersonalisedPlanViewModel.trackPlanCreated call: an int, two Pair
 * arrays, an AnalyticsTracker and two strings saved across suspension. On resumption invokeSuspend
 * records the result and re-enters trackPlanCreated through its static form, passing the view
 * model and itself.
 */
package app.ui;

import analytics.AnalyticsTracker;

import app.coroutines.impl.Continuation;

import kotlin.Pair;

public final class PairsContinuation extends Continuation {
   public int I$0;
   public Pair[] L$0;
   public AnalyticsTracker L$1;
   public String L$2;
   public Pair[] L$3;
   public String L$4;
   public int label;
   public Object result;
   public final PersonalisedPlanViewModel this$0;

   public PairsContinuation(PersonalisedPlanViewModel viewModel, Continuation completion) {
      super(completion);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.label |= Integer.MIN_VALUE;
      return PersonalisedPlanViewModel.trackPlanCreated(this.this$0, this);
   }
}
