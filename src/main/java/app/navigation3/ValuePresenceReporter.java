/*
 * A suspend block that, when run, reads the OnBoardingUser from the held State and tells the
 * OnBoardingBackHandlerState through setState whether a motivation has been chosen. It reads the
 * value at the moment it runs, not when it was built, and it completes without suspending.
 */
package app.navigation3;

import androidx.compose.runtime.State;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.listitem.OnBoardingBackHandlerState;

import onboarding4.OnBoardingUser;

public final class ValuePresenceReporter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingBackHandlerState callback;
    public final State valueState;

    public ValuePresenceReporter(OnBoardingBackHandlerState navigator, State fitnessGoal, Continuation continuation) {
        super(2, continuation);
        callback = navigator;
        valueState = fitnessGoal;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh copy through create and runs it with Unit, so no state carries over
        // between runs.
        return ((ValuePresenceReporter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValuePresenceReporter(callback, valueState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when obj is a failed Result, and then setState is not called.
        kotlin.ResultKt.throwOnFailure(obj);
        // A null motivation gives false, and any non-null motivation gives true.
        boolean hasMotivation = ((OnBoardingUser) valueState.getValue()).getMotivation() != null;
        callback.setState(hasMotivation);
        return Unit.INSTANCE;
    }

}
