/*
 * One-shot coroutine body that reads the user held in entryState and tells the view model whether
 * a gender has been chosen. invoke makes a fresh copy through create and runs it at once;
 * invokeSuspend never suspends.
 */
package app.onboarding.screen;

import app.listitem.OnBoardingBackHandlerState;
import onboarding4.OnBoardingUser;

import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class EntryVisibilityCollector
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final OnBoardingBackHandlerState viewModel;
    public final State entryState;

    public EntryVisibilityCollector(OnBoardingBackHandlerState viewModel, State entryState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.entryState = entryState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((EntryVisibilityCollector)this.create((CoroutineScope)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend((Object)Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        return new EntryVisibilityCollector(this.viewModel, this.entryState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object object2 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the state is read.
        kotlin.ResultKt.throwOnFailure(object);
        // entryState must hold a non-null OnBoardingUser, or the call on it fails. A null gender
        // gives false and any chosen gender gives true.
        boolean bl = ((OnBoardingUser)this.entryState.getValue()).getGender() != null;
        this.viewModel.setState(bl);
        return Unit.INSTANCE;
    }
}
