/*
 * Coroutine body that reads the current user from the state holder and tells the back-handler
 * state whether an option has been picked. invoke creates a fresh copy tied to the given
 * continuation and runs it directly. The body completes without suspending.
 */
package ui.onboarding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.listitem.OnBoardingBackHandlerState;

import kotlinx.coroutines.CoroutineScope;

import onboarding4.OnBoardingUser;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TabStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingBackHandlerState listener;
    public final State stateHolder;

    public TabStateCollector(
            OnBoardingBackHandlerState onBoardingBackHandlerState, State mutableState, Continuation continuation) {
        super(2, continuation);
        this.listener = onBoardingBackHandlerState;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TabStateCollector) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new TabStateCollector(this.listener, this.stateHolder, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered as the resume value before any state is touched.
        ResultKt.throwOnFailure(result);
        // This is true whenever the user value holds a selection. A null means nothing has been
        // chosen yet, so the listener receives false.
        boolean hasValue = ((OnBoardingUser) this.stateHolder.getValue()).getHappyWeight() != null;
        this.listener.setState(hasValue);
        return Unit.INSTANCE;
    }
}
