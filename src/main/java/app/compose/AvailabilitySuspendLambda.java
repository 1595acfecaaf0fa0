/*
 * Coroutine body that reads the current OnBoardingUser from a MutableState2 and tells the
 * presenter's setState whether that user's availability is non-null. invoke builds a fresh
 * instance for the given completion through create and runs it at once, and invokeSuspend finishes
 * without suspending.
 */
package app.compose;

import app.composer.MutableState2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.listitem.OnBoardingBackHandlerState;

import onboarding4.OnBoardingUser;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvailabilitySuspendLambda extends SuspendLambda implements Function2 {
   public final OnBoardingBackHandlerState $presenter;
   public final MutableState2 $state$delegate;

   public AvailabilitySuspendLambda(OnBoardingBackHandlerState presenter, MutableState2 stateDelegate, Continuation completion) {
      super(2, completion);
      this.$presenter = presenter;
      this.$state$delegate = stateDelegate;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // The scope argument is only cast, not stored; create ignores its value parameter and copies
      // the presenter and the state.
      return ((AvailabilitySuspendLambda)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MutableState2 stateDelegate = this.$state$delegate;
      return new AvailabilitySuspendLambda(this.$presenter, stateDelegate, completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumption result carries a failure, before the state is read.
      ResultKt.throwOnFailure(result);
      boolean hasAvailability = ((OnBoardingUser)this.$state$delegate.getValue()).availability != null;
      this.$presenter.setState(hasAvailability);
      return Unit.INSTANCE;
   }
}
