/*
 * Coroutine body that, for each DestinationWrapper it receives, navigates that wrapper's
 * destination with a fixed NavController. invoke casts the argument, and create builds a new
 * instance that carries the NavController and stores the wrapper in value. invokeSuspend then
 * reads value, navigates and returns Unit without suspending.
 */
package app.ui;

import app.contract.DestinationWrapper;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListenerSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final NavController listener;

   public ListenerSuspendLambda(NavController listener, Continuation completion) {
      super(2, completion);
      this.listener = listener;
   }

   @Override
   public final Object invoke(Object destination, Object completion) {
      return ((ListenerSuspendLambda)this.create((DestinationWrapper)destination, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ListenerSuspendLambda lambda = new ListenerSuspendLambda(this.listener, completion);
      // value must be set here because invokeSuspend reads it; an instance made by the constructor
      // alone would reach the throw branch.
      lambda.value = value;
      return lambda;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resumption result is rethrown before any navigation happens.
      ResultKt.throwOnFailure(result);
      DestinationWrapper wrapper = (DestinationWrapper)this.value;
      // This is false only when value is null, and that case ends in NoWhenBranchMatchedException.
      if (wrapper instanceof DestinationWrapper) {
         wrapper.getDestination().navigate(this.listener);
         return Unit.INSTANCE;
      } else {
         throw new NoWhenBranchMatchedException();
      }
   }
}
