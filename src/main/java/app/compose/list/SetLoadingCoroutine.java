/*
 * A one-shot suspend block that calls setState(true) on the held OnBoardingBackHandlerState when
 * run, then finishes without ever suspending.
 */
package app.compose.list;

import app.listitem.OnBoardingBackHandlerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SetLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OnBoardingBackHandlerState viewModel;

    public SetLoadingCoroutine(OnBoardingBackHandlerState onBoardingBackHandlerState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = onBoardingBackHandlerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke ignores its first argument and runs a fresh copy built by create, so runs
        // never share state with this instance.
        return ((SetLoadingCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps the same viewModel, so every run updates the same state holder.
        return new SetLoadingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before setState is reached.
        ResultKt.throwOnFailure(obj);
        this.viewModel.setState(true);
        return Unit.INSTANCE;
    }
}
