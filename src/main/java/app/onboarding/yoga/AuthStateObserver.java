/*
 * A one-shot coroutine body that copies into the back-handler state whether the onboarding user
 * has chosen a yoga type. A non-null getYogaType sets it true; null sets it false.
 */
package app.onboarding.yoga;

import androidx.compose.runtime.MutableState;

import app.listitem.OnBoardingBackHandlerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import onboarding4.OnBoardingUser;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AuthStateObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingBackHandlerState backHandlerState;
    public final MutableState userState;

    public AuthStateObserver(OnBoardingBackHandlerState backHandlerState, MutableState userState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.backHandlerState = backHandlerState;
        this.userState = userState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each launch builds a fresh instance through create and runs its body at once, with Unit
        // as the prior result.
        return ((AuthStateObserver) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new AuthStateObserver(this.backHandlerState, this.userState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. The body never suspends, so it
        // always returns Unit after one pass.
        kotlin.ResultKt.throwOnFailure(result);
        // userState must hold an OnBoardingUser; any other value makes this cast throw.
        this.backHandlerState.setState(((OnBoardingUser) this.userState.getValue()).getYogaType() != null);
        return Unit.INSTANCE;
    }
}
