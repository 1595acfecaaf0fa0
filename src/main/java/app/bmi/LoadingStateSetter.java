package app.bmi;

import app.coroutines.state.CoroutineSingletons;
import app.listitem.OnBoardingBackHandlerState;
import Oj.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lj.ResultKt;

/**
 * Sets the loading state on viewModel to true each time it runs; it never suspends and always
 * completes with Unit.
 */
public final class LoadingStateSetter extends rj.SuspendLambda implements Function2 {
    public final OnBoardingBackHandlerState viewModel;

    public LoadingStateSetter(OnBoardingBackHandlerState onBoardingBackHandlerState, pj.Continuation continuation) {
        super(2, continuation);
        this.viewModel = onBoardingBackHandlerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingStateSetter) create((CoroutineScope) obj, (pj.Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final pj.Continuation create(Object obj, pj.Continuation continuation) {
        // The scope argument is dropped; only viewModel is carried over to the new instance.
        return new LoadingStateSetter(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.b(obj);
        this.viewModel.setState(true);
        return Unit.a;
    }
}
